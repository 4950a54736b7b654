/*
 * Shows vehicles in a RecyclerView, one row each with registration number, configuration name,
 * group name and a type icon. setList replaces the whole backing list and redraws every row.
 * onBindViewHolder fills a row from the vehicle at its position and passes that vehicle to the
 * ItemClicked callback when the row is tapped.
 */
package com.garvenor.dornet.ui.client.cars

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.utils.Utils

class CarsAdapter(
    val context: Context,
    val callback: ItemClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a copy, so later changes to the caller's list show only after setList is called again.
     */
    private var list: MutableList<Vehicle> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cars, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val cars = list[position]
        holder.number.text = cars.regNo
        holder.shassi.text = cars.confName
        holder.group.text = Utils().getVehGroupName(cars.vehGroupId.toInt())

        // Matches the type name's exact text; any unmatched value falls back to the same ic_car
        // icon as the first case.
        val icon = when (cars.typeName) {
            "Грузовик" -> context.getDrawable(R.drawable.ic_car)
            "Полуприцеп" -> context.getDrawable(R.drawable.ic_polupricep)
            "Тягач" -> context.getDrawable(R.drawable.ic_tygach)
            "Прицеп" -> context.getDrawable(R.drawable.ic_pricep)
            else -> context.getDrawable(R.drawable.ic_car)
        }
        Glide
            .with(context)
            .load(icon)
            .into(holder.carIcon)

        // Each bind replaces the row's listener, so a recycled row reports the vehicle it shows
        // now.
        holder.parentView.setOnClickListener {
            callback.onItemClick(cars)
        }
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val parentView: ConstraintLayout = rootView.findViewById(R.id.parentView)
        val number: TextView = rootView.findViewById(R.id.regNo)
        val shassi: TextView = rootView.findViewById(R.id.shassiNo)
        val group: TextView = rootView.findViewById(R.id.groupType)
        val carIcon: ImageView = rootView.findViewById(R.id.img_car)
    }

    fun setList(list: List<Vehicle>) {
        // Every row is rebound, since no difference between old and new lists is computed.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    interface ItemClicked {
        fun onItemClick(vehicle: Vehicle)
    }
}
