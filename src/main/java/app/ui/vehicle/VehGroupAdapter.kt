/*
 * Shows vehicle groups in a RecyclerView, one row per group with a label and an optional checkbox.
 * updateGroups replaces the backing list and redraws every row, and onBindViewHolder wires each
 * row's click to the callback. When selectionEnabled is true, a click flips isSelected on the
 * VehGroup object itself before the callback runs, so selection state lives on the model objects,
 * not in the adapter.
 */
package app.ui.vehicle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import com.garvenor.dornet.data.api.model.VehGroup

class VehGroupAdapter(
    private val context: Context,
    private val callback: GroupClickCallback,
    private val selectionEnabled: Boolean
) : RecyclerView.Adapter<VehGroupAdapter.GroupViewHolder>() {

    private var groups: MutableList<VehGroup> = mutableListOf()

    fun updateGroups(newGroups: List<VehGroup>) {
        // toMutableList copies the list, so later edits to the caller's list don't reach the
        // adapter, but the VehGroup objects are the same instances.
        groups = newGroups.toMutableList()
        // With no diffing, every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        holder.binding.label.text = group.groupName

        if (selectionEnabled) {
            holder.binding.checkBox.visibility = View.VISIBLE
            // A recycled holder takes its checked state from the model on every bind, so it never
            // shows the previous row's state.
            holder.binding.checkBox.isChecked = group.isSelected
            holder.binding.contentLayout.setOnClickListener {
                // The listener captures this row's group, and the checkbox is updated from the
                // model right after, keeping the two in step.
                group.isSelected = !group.isSelected
                holder.binding.checkBox.isChecked = group.isSelected
                callback.onGroupClick(group)
            }
        } else {
            holder.binding.checkBox.visibility = View.GONE
            // A listener is set in both branches, so a recycled holder never keeps one bound to an
            // old group.
            holder.binding.contentLayout.setOnClickListener {
                callback.onGroupClick(group)
            }
        }
    }

    override fun getItemCount() = groups.size

    interface GroupClickCallback {
        fun onGroupClick(group: VehGroup)
    }

    class GroupViewHolder(val binding: CheckItemBinding) : RecyclerView.ViewHolder(binding.root)
}
