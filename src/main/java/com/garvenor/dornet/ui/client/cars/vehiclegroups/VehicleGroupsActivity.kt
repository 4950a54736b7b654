package com.garvenor.dornet.ui.client.cars.vehiclegroups

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import app.ui.binding.ListScreenBinding5
import app.util.reportEvent
import app.vehicle.CarDetailView
import app.vehicle.VehiclePresenter
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.Vehicle
import app.clientaccess.user.VehicleGroupFragment

/**
 * Activity screen to manage and select vehicle groups.
 *
 * This screen implements the [CarDetailView] and [VehicleGroupsAdapter.GroupSelectionListener]
 * to display a list of available vehicle groups.
 *
 * ### Functionality:
 * - **Display Vehicle Groups**: Shows the list of vehicle groups loaded by the presenter.
 * - **Create Vehicle Group**: Provides a 'Plus' button to open the creation bottom sheet.
 * - **Group Selection**: Allows users to either choose a group as a filter
 * or open the group in [VehicleGroupFragment].
 *
 * ### Navigation & Interaction:
 * - **Back Button**: Returns the user to the previous screen.
 * - **Leading Icon (Plus)**: Opens [VehicleGroupFragment] to create a new group.
 * - **Group Item Click**:
 * - If `from_filter` is true: Returns the selected [VehGroup] to the calling activity.
 * - If `from_filter` is false: Opens [VehicleGroupFragment] for the selected group.
 */
class VehicleGroupsActivity : BaseVehicleGroupsActivity(), CarDetailView,
    VehicleGroupsAdapter.GroupSelectionListener {

    private lateinit var binding: ListScreenBinding5
    /**
     * Read once in onCreate. It decides whether tapping a group returns it to the caller or opens
     * the group sheet.
     */
    private var fromFilter: Boolean = false

    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {

    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun showGroupChanged() {
    }

    override fun showVehicleGroups(list: List<VehGroup>) {
        println("Show vehicle groups")
        binding.progressBar.visibility = View.GONE
        // With an empty list only the progress bar is hidden, and the list view is left as it was.
        if (list.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            // A new adapter is created on every load and replaces the previous one.
            var adapter = VehicleGroupsAdapter(this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setAdapter(adapter)
            adapter.setGroups(list)
        }
    }

    /** Placeholder implementation for showing detailed vehicle information. */
    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
    }

    override fun showEmpty() {
    }

    override fun showVehicles(list: List<Vehicle>, count: Int) {

    }

    /**
     * Initializes the activity and sets up the UI components.
     *
     * This method uses [ListScreenBinding5] for view binding. It also retrieves
     * the "from_filter" flag from the intent to determine the behavior of group selection.
     *
     * @param savedInstanceState The saved state bundle from the previous instance, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        binding = ListScreenBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false, so a launch without this extra opens the sheet when a group is
        // tapped.
        fromFilter = intent.getBooleanExtra("from_filter", false)
        /// Set up click listeners for the UI elements like Back and Plus buttons.
        setupListeners()
    }

    /**
     * Reloads the vehicle groups each time the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        // This is also the first load, because onCreate does not request groups. Returning from
        // another screen shows current data.
        getPresenter<VehiclePresenter>().loadVehicleGroups()
    }

    /**
     * Configures click listeners for the header icons.
     *
     * - Trailing Icon: Back navigation via onBackPressed.
     * - Leading Icon (Plus): Creates and displays [VehicleGroupFragment] as a modal bottom sheet.
     */
    private fun setupListeners() {
        binding.trailingIcon.setOnClickListener { onBackPressed() }
        binding.leadingIcon.setOnClickListener {
            reportEvent("add_motorcade")
            val fragment = VehicleGroupFragment()
            // A bottom sheet shown in this activity does not trigger onResume when it closes, so
            // the list is reloaded from the dismiss callback.
            fragment.setOnDismissListener {
                getPresenter<VehiclePresenter>().loadVehicleGroups()
            }
            fragment.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Handles vehicle group selection logic based on the calling context.
     *
     * If [fromFilter] is true, the selected group is returned as a
     * result to the caller, and the activity finishes.
     *
     * If [fromFilter] is false, it opens [VehicleGroupFragment] for the selected group.
     */
    override fun onGroupSelected(vehicleGroup: VehGroup) {
        if (fromFilter) {
            // The result is written into the launching intent itself, so the caller gets back its
            // own extras plus "group" with RESULT_OK.
            intent.putExtra("group", vehicleGroup)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val fragment = VehicleGroupFragment()
            fragment.setOnDismissListener {
                getPresenter<VehiclePresenter>().loadVehicleGroups()
            }
            // The plus button opens the same fragment without arguments. Here the tapped group's
            // name and id are passed under these keys.
            val bundle = bundleOf(
                "group_name" to vehicleGroup.groupName,
                "group_id" to vehicleGroup.groupId
            )
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    override fun showMessage(message: Any) {
    }
}
