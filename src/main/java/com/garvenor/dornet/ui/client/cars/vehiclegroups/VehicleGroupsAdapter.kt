package com.garvenor.dornet.ui.client.cars.vehiclegroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.data.api.model.VehGroup
import app.ui.binding.CardRowBinding

/**
 * Adapter responsible for rendering vehicle groups in a list.
 *
 * It transforms a list of [VehGroup] objects into interactive row views,
 * managing the visual representation and click actions for selecting a group.
 *
 * @param callback Delegate for handling vehicle group selection events.
 */
class VehicleGroupsAdapter(
    private val callback: GroupSelectionListener
) : RecyclerView.Adapter<VehicleGroupsAdapter.GroupViewHolder>() {

    /**
     * Replaced as a whole by setGroups and never changed in place.
     */
    private var groups: List<VehGroup> = ArrayList()
    /**
     * Implemented by the host screen and called with the group whose card was tapped.
     */
    interface GroupSelectionListener {
        fun onGroupSelected(vehicleGroup: VehGroup)
    }
    /**
     * ItemView container for a single vehicle group element.
     *
     * Binds individual data from a [VehGroup] model into UI components
     * of the [CardRowBinding].
     *
     * @param vb [CardRowBinding] instance containing UI widget references.
     */
    inner class GroupViewHolder(private val vb: CardRowBinding) :
        RecyclerView.ViewHolder(vb.root) {

        /**
         * Injects domain data into view components and sets user interactions.
         *
         * Updates the primary and secondary text fields with text extracted from
         * [vehicleGroup], and attaches a click listener to the inner card
         * to trigger [GroupSelectionListener.onGroupSelected].
         *
         * @param vehicleGroup The data model containing values for this UI row.
         */
        fun bind(vehicleGroup: VehGroup) {
            vb.caption.text = vehicleGroup.groupName
            // groupSize 12 is shown as "12". The string has only digits and maybe a minus sign, so
            // String.format returns it unchanged.
            vb.label.text = String.format(vehicleGroup.groupSize.toString())
            // Only the inner card reacts to taps. The listener captures the group bound at that
            // moment and is replaced on each rebind.
            vb.innerCard.setOnClickListener {
                callback.onGroupSelected(vehicleGroup)
            }
        }
    }

    /**
     * Inflates the layout for a new list item when the RecyclerView
     * needs to create a new view holder.
     *
     * @param parent The parent ViewGroup into which the new view will be added.
     * @param viewType (Unused) Integer indicating the view type for multi-view list configurations.
     * @return A new instance of [GroupViewHolder] holding the layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = CardRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupViewHolder(binding)
    }

    /**
     * Binds the group at [position] to the [GroupViewHolder].
     *
     * @param holder The ViewHolder constructed in [onCreateViewHolder].
     * @param position Index of the item in the internal [groups] list.
     */
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so the index stays within
        // groups.
        holder.bind(groups[position])
    }

    /**
     * Replaces the data with a copy of [newList] and refreshes the views.
     *
     * @param newList List of vehicle group objects.
     */
    fun setGroups(newList: List<VehGroup>) {
        // Every row is redrawn after the list is replaced. The activity also creates a new adapter
        // for each load, so this runs once per adapter.
        groups = newList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Returns the number of groups.
     */
    override fun getItemCount(): Int {
        return groups.size
    }
}
