/*
 * Shows OrderX records as cards in a RecyclerView, filling one shared card layout in one of five
 * ways chosen by the type string passed at construction. setItems replaces the whole backing list
 * and asks for a full rebind. onBindViewHolder then hands each row to bind, which sets the text,
 * prices, status badge and view visibility for that type. Because type is fixed per adapter, every
 * row of one adapter takes the same branch. Each bind also installs a new click listener that
 * sends the row's order to one of the two listener interfaces.
 */
package com.garvenor.dornet.ui.client.orders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CardItemBinding2
import res.R
import app.util.AppUtils
import app.util.gone
import app.util.invisible
import app.util.visible

import com.garvenor.dornet.data.api.model.OrderX

import java.text.DecimalFormat

/**
 * type picks the bind branch: "e", "w", "p" and "m" each have their own layout, and any other
 * string gets the default order layout. Taps on "p" rows go to parkClickCallBack, taps on "m" rows
 * go nowhere, and taps on all other rows go to callback.
 */
class OrderListAdapter(private val callback : OrderClickListener,private val type : String,private val parkClickCallBack : ParkClickListener) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {
    /**
     * Keeps the inflated binding so bind can reach the child views directly on every rebind of a
     * recycled holder.
     */
    class OrderViewHolder(val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * The backing list for getItemCount and bind. Code here only swaps it whole and never edits it
     * in place.
     */
    private var items = mutableListOf<OrderX>()
    fun setItems(list: List<OrderX>) {
        /**
         * Copies the list, so later changes to the caller's list have no effect on the rows until
         * setItems is called again.
         */
        this.items = list.toMutableList()
        /**
         * A full refresh with no diffing: every visible row is bound again, even if only one item
         * changed.
         */
        notifyDataSetChanged()
    }
    override fun getItemCount() = items.size

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The parent is
     * passed only so the root gets the right layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : OrderViewHolder = OrderViewHolder(
        CardItemBinding2.inflate(LayoutInflater.from(parent.context),parent, false))

    /**
     * All binding work is in bind, which is public and can also be called directly with a holder
     * and a position.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
      bind(holder,position)
    }

    fun bind(holder: OrderViewHolder, position: Int) {

        // position comes from RecyclerView and lies in 0 until items.size. The same order is
        // captured by the click listener below.
        val order = items[position]
        // "#.##" keeps at most two fraction digits and adds no grouping separator. For example,
        // 1500.0 gives "1500", 12.5 gives "12.5" and 3.456 gives "3.46". The decimal separator
        // follows the default locale.
        val priceFormat = DecimalFormat("#.##")
        // Set for every type, but the "m" branch later overwrites thirdText with order.grabbed.
        holder.binding.thirdText.text= AppUtils().getVehGroupName(order.vehGroupId)
        // The photo icon is shown or hidden here. The "m" branch hides it with GONE regardless of
        // hasPhoto, which also releases its space.
        if(!order.hasPhoto){
            holder.binding.imageView.invisible()
        } else {
            holder.binding.imageView.visible()
        }
        when (type) {
            "e" -> {
                // Visibility is set explicitly in each branch rather than left to the layout
                // defaults, because a recycled holder keeps whatever the last bind left on it.
                holder.binding.fifteenthText.visibility = View.VISIBLE
                holder.binding.thirdLayout.visibility = View.GONE
                holder.binding.lastText.text = holder.binding.root.context.getString(R.string.order_title)
                // Only "e" moves the order number out of secondText, which it hides, and into
                // sixthText.
                holder.binding.secondText.gone()
                holder.binding.sixthText.visible()
                holder.binding.sixthText.text = "№ ${order.orderId.toString()}"
                if(!order.csum.isNullOrEmpty()) {
                    holder.binding.fourthText.text = holder.binding.root.context.getString(
                        R.string.price_format,
                        priceFormat.format(order.csum.toDouble())
                    )
                } else {
                    holder.binding.fourthText.text = ""
                }
                // Joined with ", ", for example date "12.03" and time "14:30" give "12.03, 14:30".
                holder.binding.fifthText.text = "${order.orderDate}, ${order.orderTime}"
                holder.binding.tenthText.text = order.pointName
                holder.binding.firstText.text = order.address
                holder.binding.fifteenthText.text = order.regNo
                // The badge is made visible again before the status switch because the else case
                // below hides it, and the holder may come back from such a row.
                holder.binding.thirdCard.visible()
                // Matches the status as a string. Statuses 2, 3 and 4 share the status 2 colours,
                // 5 and 6 share the status 5 colours, and 0 and 1 each have their own. Every
                // status has its own label string.
                when (order.status.toString()) {
                    "0" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_0)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_0
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_0
                            )
                        )
                    }
                    "1" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_1)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_1
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_1
                            )
                        )
                    }
                    "2" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_2)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_2
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_2
                            )
                        )
                    }
                    "3" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_3)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_2
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_2
                            )
                        )
                    }
                    "4" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_4)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_2
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_2
                            )
                        )
                    }
                    "5" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_5)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_5
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_5
                            )
                        )
                    }
                    "6" -> {
                        holder.binding.thirteenthText.text =
                            holder.binding.root.context.getString(R.string.evacuation_status_6)
                        holder.binding.thirteenthText.setTextColor(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_text_5
                            )
                        )
                        holder.binding.thirdCard.backgroundTintList = ColorStateList.valueOf(
                            holder.binding.root.context.resources.getColor(
                                R.color.status_background_5
                            )
                        )
                    }
                    else -> {
                        // Any status outside "0" to "6" hides the badge entirely instead of
                        // showing a label.
                        holder.binding.thirdCard.gone()
                    }
                }
            }
            "w" -> {
                // Same fields as the default branch, but with the title order_title_w.
                holder.binding.fifteenthText.visibility = View.VISIBLE
                holder.binding.thirdLayout.visibility = View.GONE
                holder.binding.lastText.text = holder.binding.root.context.getString(R.string.order_title_w)
                holder.binding.secondText.text = "№ ${order.orderId.toString()}"
                if(!order.csum.isNullOrEmpty()) {
                    holder.binding.fourthText.text = holder.binding.root.context.getString(
                        R.string.price_format,
                        priceFormat.format(order.csum.toDouble())
                    )
                } else {
                    holder.binding.fourthText.text = ""
                }
                holder.binding.fifthText.text = "${order.orderDate}, ${order.orderTime}"
                holder.binding.tenthText.text = order.pointName
                holder.binding.firstText.text = order.address
                holder.binding.fifteenthText.text = order.regNo
            }
            "p" -> {
                // Parking rows show psum as the price instead of csum. Otherwise the fields are
                // the same as the order branches.
                holder.binding.fifteenthText.visibility = View.VISIBLE
                holder.binding.lastText.text = holder.binding.root.context.getString(R.string.parking_title)
                holder.binding.thirdLayout.visibility = View.GONE
                holder.binding.secondText.text = "№ ${order.orderId.toString()}"
                holder.binding.fifthText.text = "${order.orderDate}, ${order.orderTime}"
                holder.binding.tenthText.text = order.pointName
                holder.binding.firstText.text = order.address
                if(!order.psum.isNullOrEmpty()) {
                    holder.binding.fourthText.text = holder.binding.root.context.getString(
                        R.string.price_format,
                        priceFormat.format(order.psum.toDouble())
                    )
                } else {
                    holder.binding.fourthText.text = ""
                }
                holder.binding.fifteenthText.text = order.regNo
            }
            "m" -> {
                // The mail layout is the only one that shows thirdLayout and hides the
                // registration number in fifteenthText.
                holder.binding.thirdLayout.visibility = View.VISIBLE
                // Mail rows show order.created as a single value instead of joining the order date
                // and time.
                holder.binding.fifthText.text = order.created
                holder.binding.secondText.text = "№ ${order.orderId.toString()}"
                holder.binding.fifteenthText.visibility = View.GONE
                holder.binding.imageView.visibility = View.GONE
                // sixthText, secondText and seventhText hold fixed labels from string resources
                // here rather than order data.
                holder.binding.sixthText.text =
                    holder.binding.root.context.getString(R.string.mail_label_first)
                holder.binding.lastText.text = holder.binding.root.context.getString(R.string.mail_title)
                holder.binding.secondText.text = holder.binding.root.context.getString(R.string.mail_label_second)
                holder.binding.seventhText.text = holder.binding.root.context.getString(R.string.mail_label_third)
                holder.binding.seventhText.visible()
                // Replaces the value set from getVehGroupName at the top of bind.
                holder.binding.thirdText.text = order.grabbed
                holder.binding.tenthText.text = order.delivered
                // Matches the status as an Int. Statuses 0, 1, 2, 6 and 7 have their own text, and
                // every other value, such as 3, 4 or 5, falls back to the status 0 text.
                holder.binding.firstText.text = when (order.status) {
                    0 -> {
                        holder.binding.root.context.getString(R.string.mail_status_0)
                    }
                    1 -> {
                        holder.binding.root.context.getString(R.string.mail_status_1)
                    }
                    2 -> {
                        holder.binding.root.context.getString(R.string.mail_status_2)
                    }
                    6 -> {
                        holder.binding.root.context.getString(R.string.mail_status_6)
                    }
                    7 -> {
                        holder.binding.root.context.getString(R.string.mail_status_7)
                    }
                    else -> {
                        holder.binding.root.context.getString(R.string.mail_status_0)
                    }
                }
                // The mail point goes in fourthText, which the other branches use for the price.
                holder.binding.fourthText.text = order.mailPoint
                // carrierPrice goes straight to format with no empty check, so the price is always
                // shown with the same "#.##" rule, for example 250.0 gives "250".
                holder.binding.eighthText.text = holder.binding.root.context.getString(R.string.price_format, priceFormat.format(order.carrierPrice))
            }
            else -> {
                // Fallback for any type string not matched above. It fills the same fields as "w"
                // but uses the order_title title.
                holder.binding.fifteenthText.visibility = View.VISIBLE
                holder.binding.thirdLayout.visibility = View.GONE
                holder.binding.lastText.text = holder.binding.root.context.getString(R.string.order_title)
                holder.binding.secondText.text = "№ ${order.orderId.toString()}"
                if(!order.csum.isNullOrEmpty()) {
                    holder.binding.fourthText.text = holder.binding.root.context.getString(
                        R.string.price_format,
                        priceFormat.format(order.csum.toDouble())
                    )
                } else {
                    holder.binding.fourthText.text = ""
                }
                holder.binding.fifthText.text = "${order.orderDate}, ${order.orderTime}"
                holder.binding.tenthText.text = order.pointName
                holder.binding.firstText.text = order.address
                holder.binding.fifteenthText.text = order.regNo
            }
        }
        // Parking items go to the park callback, "m" items are not clickable, the rest go to the order callback
        holder.binding.secondCard.setOnClickListener{
            // The listener is replaced on every bind, so a recycled card always reports the order
            // it currently shows, not an earlier one.
            if(type == "p" || type == "m"){
                if(type == "p")parkClickCallBack.onParkClick(order)
            }else{
                callback.onOrderClick2(order)
            }
        }
    }
    /**
     * Implemented by the owner of an adapter whose type is anything other than "p" or "m". It
     * receives the tapped order.
     */
    interface OrderClickListener {
        fun onOrderClick2(item: OrderX)
    }
    /**
     * Called only when the adapter's type is "p". It receives the tapped order.
     */
    interface ParkClickListener {
        fun onParkClick(item: OrderX)
    }
}
