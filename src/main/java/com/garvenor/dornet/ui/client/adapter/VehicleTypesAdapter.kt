/*
 * Lists Formula entries by name in item_vehgroup rows. A tapped entry is reported together with
 * the type string given at construction, so one ItemClicked can tell several adapters apart.
 * setList swaps in the caller's list and redraws every row.
 */
package com.garvenor.dornet.ui.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Formula

class VehicleTypesAdapter(
    val context: Context,
    val callback: ItemClicked,
    val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows are shown before setList.
     */
    private var list = arrayListOf<Formula>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_vehgroup,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            name.text = list[position].name
            parentView.setOnClickListener {
                // The entry is read when the tap happens, at the position captured during binding.
                callback.onItemClick(list[position], type)
            }
        }
    }

    fun setList(list: ArrayList<Formula>) {
        // Keeps the caller's ArrayList instance itself rather than a copy.
        this.list = list
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentView: ConstraintLayout = itemView.findViewById(R.id.parentView)
        val name: TextView = itemView.findViewById(R.id.title)
    }

    interface ItemClicked {
        fun onItemClick(formula: Formula, type: String)
    }
}
