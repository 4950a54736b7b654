/*
 * Renders ServiceTire records as summary cards in a RecyclerView. setItems swaps in a copy of the
 * given list and forces a full rebind, after which onBindViewHolder passes each position's record
 * to its holder's bind method.
 */
package com.garvenor.dornet.ui.client.cars.detail.tireInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.data.api.model.ServiceTire
import app.ui.binding.CardSummaryItemBinding

class RenleToAdapter(
    private val context: Context,
    private val callback: Callback
) : RecyclerView.Adapter<RenleToAdapter.RenleToViewHolder>() {

    interface Callback {

    }

    private var items: List<ServiceTire> = ArrayList()

    inner class RenleToViewHolder(
        private val vb: CardSummaryItemBinding
    ) : RecyclerView.ViewHolder(vb.getRoot()) {

        fun bind(renleTo: ServiceTire) {
            // Order date, name and address fill the subtitle, status and title views respectively.
            vb.subtitleText.text = renleTo.orderDate
            vb.statusText.text = renleTo.name
            vb.titleText.text = renleTo.address
            vb.detailsLayout.setOnClickListener {
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RenleToViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = CardSummaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RenleToViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RenleToViewHolder, position: Int) {
        // Position stays below items.size, the count reported by getItemCount.
        holder.bind(items[position])
    }

    fun setItems(newList: List<ServiceTire>) {
        // The copy keeps later edits to the caller's list from showing until setItems runs again.
        this.items = newList.toMutableList()
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
