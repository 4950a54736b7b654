/*
 * Shows vehicle orders as RecyclerView rows, with a caption and an amount chosen by a one-letter
 * type code from the caller. The owner passes a full list to submitList, which replaces all rows
 * and redraws them. Each bound row sends taps on its info area to the OrderClickListener.
 */
package com.garvenor.dornet.ui.client.cars.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.DetailRowBinding
import com.garvenor.dornet.data.api.model.OrderX

class ServiceCarAdapter(private val context: Context, private val callback: OrderClickListener,
                        private val type: String) :
    RecyclerView.Adapter<ServiceCarAdapter.ServiceViewHolder>() {

    /**
     * Empty until submitList is first called, so getItemCount is zero. Only submitList replaces
     * it, and it does so as a whole.
     */
    private var items: List<OrderX> = ArrayList()

    interface OrderClickListener {

        fun onOrderSelected(order: OrderX)

    }

    inner class ServiceViewHolder(val binding: DetailRowBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(renleTo: OrderX) {
            // "p" uses next_maintenance, "w" uses retal_period, and "t" uses replacement_date with
            // no trailing colon. Any other code, including null-like or unknown values, falls back
            // to order_label.
            binding.thirdValueText.text = when (type) {
                "p" -> binding.root.context.getString(ResourceIdsFifth.next_maintenance) + ":"
                "w" -> binding.root.context.getString(ResourceIdsFifth.retal_period) + ":"
                "t" -> binding.root.context.getString(ResourceIdsFifth.replacement_date)
                else -> binding.root.context.getString(ResourceIdsFifth.order_label) + ":"
            }
            binding.labelText.text = renleTo.orderDate
            binding.fifthValueText.text = renleTo.address
            binding.primaryText.text = renleTo.pointName
            binding.secondaryText.text = "\u2116 ${renleTo.orderId}"
            // Only "p" shows psum. Every other code shows csum, and both are formatted through the
            // rubles string.
            binding.secondValueText.text = when (type) {
                "p" -> binding.root.context.getString(ResourceIdsFifth.rubles, renleTo.psum)
                else -> binding.root.context.getString(ResourceIdsFifth.rubles, renleTo.csum)
            }
            binding.infoLayout.setOnClickListener {
                callback.onOrderSelected(renleTo)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = DetailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holderCarDetail: ServiceViewHolder, position: Int) {
        holderCarDetail.bind(items[position])
    }

    fun submitList(orders: List<OrderX>) {
        // toMutableList builds a new list, so later changes to the caller's list don't reach the
        // rows before the next submit. notifyDataSetChanged then rebinds every visible row.
        items = orders.toMutableList()
        notifyDataSetChanged()
    }

}
