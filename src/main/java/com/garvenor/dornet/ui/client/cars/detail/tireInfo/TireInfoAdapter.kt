/*
 * Lists tire service records in a RecyclerView, one row per ServiceTire from the item_tire_service
 * layout, showing its order date, name and address. The list starts empty and is replaced whole by
 * setList, which redraws every row.
 */
package com.garvenor.dornet.ui.client.cars.detail.tireInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.ServiceTire
import com.garvenor.dornet.data.api.model.Vehicle

class TireInfoAdapter(val context: Context, val callback: ItemClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until setList runs, so no rows are shown before the first load.
     */
    private var list = mutableListOf<ServiceTire>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tire_service, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        val data = list[position]

        holder.date.text = data.orderDate
        holder.name.text = data.name
        holder.address.text = data.address


        holder.parentView.setOnClickListener {

        }
    }

    fun setList(list: List<ServiceTire>) {
        // toMutableList copies the input, and notifyDataSetChanged makes RecyclerView rebind all
        // rows because no per-item change is reported.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder internal constructor(rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * Every row view is looked up once per holder, so binding only assigns text.
         */
        val parentView: ConstraintLayout = rootView.findViewById(R.id.parentView)
        val date: TextView = rootView.findViewById(R.id.date)
        val millimitrage: TextView = rootView.findViewById(R.id.millimitrage)
        val name: TextView = rootView.findViewById(R.id.name)
        val address: TextView = rootView.findViewById(R.id.address)
    }

    interface ItemClicked {
        fun onItemClick(vehicle: Vehicle)
    }
}
