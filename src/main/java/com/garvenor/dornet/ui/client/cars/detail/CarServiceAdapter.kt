/*
 * Shows a vehicle's service orders in a RecyclerView, one row per order built from the
 * item_car_services layout. A type code is fixed at construction, and every bound row uses it to
 * pick both the header label and which amount field to show. Rows appear only after setList
 * replaces the whole list and triggers a full redraw.
 */
package com.garvenor.dornet.ui.client.cars.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.OrderX

class CarServiceAdapter(val context: Context, val callback: ItemClicked, val type: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount reports 0 until setList is first called.
     */
    private var list = mutableListOf<OrderX>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_car_services, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        val data = list[position]

        // Codes "p", "t" and "w" each set a fixed header label; any other code leaves the label as
        // the view already shows it.
        when (type) {
            "p" -> holder.titleName.text = "Парковка"
            "t" -> holder.titleName.text = "Сервис.центр"
            "w" -> holder.titleName.text = "Мойка"
        }
        holder.date.text = data.orderDate
        holder.address.text = data.address
        holder.name.text = data.pointName
        holder.number.text = "№ ${data.orderId}"
        // Only "p" shows psum; every other code shows csum, so a "w" order reads "<csum> Руб.".
        if (type == "p") {
            holder.summa.text = "${data.psum} Руб."
        } else {
            holder.summa.text = "${data.csum} Руб."
        }



        holder.parentView.setOnClickListener {

        }
    }

    fun setList(list: List<OrderX>) {
        // toMutableList makes a new list, so later changes to the caller's list do not alter the
        // rows.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder internal constructor(rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val parentView: ConstraintLayout = rootView.findViewById(R.id.parentView)
        val date: TextView = rootView.findViewById(R.id.date)
        val name: TextView = rootView.findViewById(R.id.name)
        val address: TextView = rootView.findViewById(R.id.address)
        val titleName: TextView = rootView.findViewById(R.id.title_name)
        val number: TextView = rootView.findViewById(R.id.number)
        val summa: TextView = rootView.findViewById(R.id.summa)
    }

    interface ItemClicked {
        fun onItemClick(vehicle: OrderX)
    }
}
