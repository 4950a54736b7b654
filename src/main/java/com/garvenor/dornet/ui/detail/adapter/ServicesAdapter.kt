/*
 * Draws a fixed grid of fifteen service icons. Each icon is tinted blue when its flag in mList is
 * 1 and light gray otherwise. getItemCount ignores the list size and always reports 15, so
 * onBindViewHolder reads mList at indexes 0 through 14, and the list needs at least that many
 * entries. The holder picks the icon from the row position and the tint from the flag, so the
 * meaning of each flag depends on where it sits.
 */
package com.garvenor.dornet.ui.detail.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R

/**
 * mList holds one flag per service slot. Only the value 1 selects the blue tint, and any other
 * number draws gray.
 */
class ServicesAdapter(private var mList: ArrayList<Int>, private var context: Context) :
    RecyclerView.Adapter<ServicesAdapter.MainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The position is passed along because onBind chooses the icon by slot rather than by the
        // flag's value.
        holder.onBind(mList[position], position, context)
    }

    override fun getItemCount(): Int {
        return 15
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(service: Int, pos: Int, context: Context) {
            // The position, not the flag, picks the icon. mList order must therefore follow these
            // slots: 0 fence through 12 tire fitting, 13 sauna, 14 wifi.
            when (pos) {
                0 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.fence)
                1 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.asphalt)
                2 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.barrier)
                3 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.cctv)
                4 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.cafe)
                5 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.wc)
                6 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.shower)
                7 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.laundry)
                8 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.spareparts_store)
                9 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.hotel)
                10 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.grocery_store)
                11 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.truck_wash)
                12 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.tire_fitting)
                13 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.ic_sauna)
                14 -> itemView.findViewById<ImageView>(R.id.serviceImage).setImageResource(R.drawable.ic_wifi)
            }

            // Example: if mList starts with 1, 0, row 0 draws the fence icon in blue and row 1
            // draws the asphalt icon in gray. Both branches set a filter, so a recycled view never
            // keeps the previous row's tint.
            if (service == 1) {
                // The filter is set in a runnable posted to the view's queue, so it takes effect
                // after this bind returns. Runnables run in posting order, so the last bind's tint
                // wins. SRC_ATOP colors only the icon's opaque pixels and keeps its shape.
                itemView.findViewById<ImageView>(R.id.serviceImage).post {
                    itemView.findViewById<ImageView>(R.id.serviceImage).setColorFilter(
                            context.resources.getColor(R.color.colorBlue),
                            PorterDuff.Mode.SRC_ATOP
                    )
                }
            } else {
                itemView.findViewById<ImageView>(R.id.serviceImage).post {
                    itemView.findViewById<ImageView>(R.id.serviceImage).setColorFilter(
                            context.resources.getColor(R.color.colorLightGray),
                            PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }
}
