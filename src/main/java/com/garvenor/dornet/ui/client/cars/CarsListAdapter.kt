/*
 * Turns a list of Vehicle objects into CardDetailBinding rows for a RecyclerView. A tap on a row's
 * footer is forwarded to the OnVehicleClickListener given at construction. replaceItems swaps in a
 * copy of the list and redraws everything, and onBindViewHolder fills each row from that copy.
 */
package com.garvenor.dornet.ui.client.cars

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvenor.dornet.data.api.model.Vehicle
import app.ui.binding.CardDetailBinding
import app.resources.DrawableIds
import app.util.AppUtils

class CarsListAdapter(private val context: Context, private val callback: OnVehicleClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a private copy made by replaceItems, so clearing the caller's list later does not
     * change what is shown until the next replaceItems.
     */
    private var items: List<Vehicle> = ArrayList()

    interface OnVehicleClickListener {
        fun onVehicleSelected(vehicle: Vehicle)
    }

    inner class VehicleViewHolder(private val binding: CardDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        
        private fun onItemClick(vehicle: Vehicle, view: View) {
            callback.onVehicleSelected(vehicle)
        }

        fun bind(vehicle: Vehicle) {
            binding.footerTitle.text = vehicle.regNo
            binding.footerValue.text = vehicle.confName
            binding.headerText.text = AppUtils()
                .getVehGroupName(vehicle.vehGroupId.toInt())
            val type = vehicle.typeName
            // Four known typeName values pick matching icons; any other value falls back to the
            // truck icon.
            val icon = when (type) {
                "Грузовик" -> DrawableIds.icTruck
                "Полуприцеп" -> DrawableIds.icSemiTrailer
                "Тягач" -> DrawableIds.icTractor
                "Прицеп" -> DrawableIds.icTrailer
                else -> {
                    DrawableIds.icTruck
                }
            }
            binding.footerNote.text = vehicle.typeName
            Glide.with(context)
                .load(icon)
                .into(binding.icon)
            // Only the footer area is clickable; the listener captures this row's vehicle, so
            // rebinding a recycled holder replaces it.
            binding.footerLayout.setOnClickListener {onItemClick(vehicle, it)}
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): VehicleViewHolder {
        return VehicleViewHolder(
            CardDetailBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    fun bindVehicle(holder: VehicleViewHolder, pos: Int) {
        holder.bind(items[pos])
    }

    fun replaceItems(items: List<Vehicle>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder creates only VehicleViewHolder instances.
        bindVehicle(viewHolder as VehicleViewHolder, i)
    }
}
