/*
 * Shows orders as cards whose label is a formatted string holding the order id and the
 * registration number, with both values colored in the highlight color. A tap on a card hands that
 * card's order to the OrderClickListener. setOrders replaces the whole list and redraws every row.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import app.ui.binding.ImageCardBinding2
import com.garvenor.dornet.data.api.model.OrderX

class UnConfirmedOrderAdapter(
    private val callback: OrderClickListener,
    private val orderType: String
) : RecyclerView.Adapter<UnConfirmedOrderAdapter.OrderViewHolder>() {

    private var orders: List<OrderX> = ArrayList()

    fun setOrders(orders: List<OrderX>) {
        // Copies the list so that later changes to the caller's list do not reach the adapter
        // until setOrders is called again.
        this.orders = ArrayList(orders)
        // Rebinds every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ImageCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: OrderViewHolder, position: Int) {
        val item = orders[position]
        val orderId = item.orderId.toString()
        val mail = item.regNo.toString()
        val text =
            viewHolder.binding.root.context.getString(ResourceIdsFifth.orderRegNoFormat, orderId, item.regNo)
        val color = viewHolder.binding.root.resources.getColor(ColorIds.highlight)
        // The span starts where the id text first occurs: for id 42 in a text such as "Order 42,
        // reg 7", start is 6 and end is 8.
        val orderStart = text.indexOf(orderId)
        val orderEnd = orderStart + orderId.length
        val mailColor = viewHolder.binding.root.resources.getColor(ColorIds.highlight)
        // Like the id, the registration number is found by its first occurrence, searched from the
        // start of the text.
        val mailStart = text.indexOf(mail)
        val mailEnd = mailStart + mail.length
        // Highlights the order id and the registration number inside the text
        viewHolder.binding.labelText.text = SpannableStringBuilder(text).apply {
            setSpan(
                ForegroundColorSpan(color),
                orderStart,
                orderEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(mailColor),
                mailStart,
                mailEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Held views are reused, so the listener is set again on each bind and always reports the
        // order now bound to this card.
        viewHolder.binding.contentRoot.setOnClickListener {
            callback.onOrderClick(
                item
            )
        }
    }

    class OrderViewHolder(
        val binding: ImageCardBinding2
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the order behind a tapped card.
     */
    interface OrderClickListener {

        fun onOrderClick(data: OrderX)
    }
}
