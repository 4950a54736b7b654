/*
 * Binds vehicle groups to rows that show each group's name and size, and passes a tapped row's
 * group to the ItemClicked callback. The caller fills it through setList. ViewHolder looks up the
 * three row views once per inflated row.
 */
package com.garvenor.dornet.ui.client.cars.vehiclegroups

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.VehGroup

import android.view.View

class VehicleGroupAdapter(val context: Context, val callback : ItemClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: MutableList<VehGroup> = ArrayList()

    interface ItemClicked {
        fun onItemClick(vehicleGroup: VehGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vehicle_groups, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder as ViewHolder
        val vehicleGroup = list[position]
        view.name.text = vehicleGroup.groupName
        view.count.text = vehicleGroup.groupSize.toString()

        // The listener is replaced on each bind, so a recycled row reports the group now at its
        // position.
        view.parentView.setOnClickListener {
            callback.onItemClick(vehicleGroup)
        }
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val parentView: ConstraintLayout = rootView.findViewById(R.id.parentView)
        val name: TextView = rootView.findViewById(R.id.name)
        val count: TextView = rootView.findViewById(R.id.count)
    }

    fun setList(list: List<VehGroup>) {
        // The given list is copied, so later changes to the caller's list do not reach the adapter
        // until setList runs again. notifyDataSetChanged then redraws every row.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }
}
