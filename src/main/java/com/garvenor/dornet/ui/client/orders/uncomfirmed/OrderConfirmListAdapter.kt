/*
 * A RecyclerView adapter that shows each order awaiting confirmation as one item_order_confirm row
 * and passes row taps to the supplied ItemConfirmClick callback. Data enters only through setList,
 * which replaces the whole backing list and refreshes every row. onBindViewHolder then reads
 * orders by position from that list.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.OrderX

class OrderConfirmListAdapter(val context: Context, val callback: ItemConfirmClick, val type: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var orderList = mutableListOf<OrderX>()

    interface ItemConfirmClick {
        fun onItemConfirmClick(order: OrderX)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_confirm, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder for every
        // view type.
        val holder = viewHolder as ViewHolder
        val insideItem = orderList[position]

        // For orderId 42 and regNo A123 the row reads: Заказ 42 для машины A123 ожидает
        // подтверждения.
        holder.title.text = "Заказ " + insideItem.orderId + " для машины " + insideItem.regNo + " ожидает подтверждения."

        // Each bind sets a new listener that captures the current order, so a recycled row reports
        // the order it now shows.
        holder.parentView.setOnClickListener {
            callback.onItemConfirmClick(insideItem)
        }
    }

    fun setList(list: List<OrderX>) {
        // toMutableList makes a copy, so later changes to the caller's list do not reach the
        // adapter until setList is called again.
        this.orderList = list.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val parentView = rootView.findViewById<ConstraintLayout>(R.id.parentView)
        val title = rootView.findViewById<TextView>(R.id.title)
        val rightArrow = rootView.findViewById<ImageView>(R.id.img_point_details)
    }

}
