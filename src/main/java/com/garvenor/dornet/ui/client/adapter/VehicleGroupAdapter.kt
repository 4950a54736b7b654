/*
 * Shows VehGroup entries as rows of the item_contract layout, each labelled with its group name.
 * In multi-select mode each row shows a checkbox, and a tap flips the entry's isSelected flag on
 * the VehGroup object itself before passing it to ItemClicked. In single mode the checkbox is
 * hidden and a tap only reports the entry. setList replaces the whole list and redraws every row.
 */
package com.garvenor.dornet.ui.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.VehGroup

class VehicleGroupAdapter(
    val context: Context,
    val callback: ItemClicked,
    val isMultiSelected: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private var list: MutableList<VehGroup> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_contract,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val data = list[position]
            name.text = data.groupName
            if (isMultiSelected) {
                checkBox.visibility = View.VISIBLE
                // isSelected is nullable here, and null is shown as unchecked.
                checkBox.isChecked = data.isSelected == true
                parentView.setOnClickListener {
                    // A null or false flag becomes true and a true flag becomes false. The flag is
                    // set on the shared VehGroup instance, so the caller sees the change through
                    // its own references.
                    data.isSelected = data.isSelected != true
                    checkBox.isChecked = data.isSelected == true
                    callback.onItemClick(data)
                }
            } else {
                checkBox.visibility = View.GONE
                // The listener is set again on every bind because holders are reused, so each tap
                // reports the entry bound last.
                parentView.setOnClickListener {
                    callback.onItemClick(data)
                }
            }
        }
    }

    fun setList(list: List<VehGroup>) {
        // Copies the list but not the items, so later edits to the caller's list don't reach the
        // adapter, while flag changes on the items do.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentView: ConstraintLayout = itemView.findViewById(R.id.parentView)
        val name: TextView = itemView.findViewById(R.id.title)
        /**
         * The view is looked up as an AppCompatCheckBox and held through its CheckBox type.
         */
        val checkBox: CheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)
    }

    interface ItemClicked {
        fun onItemClick(vehGroup: VehGroup)
    }
}
