/*
 * Runs a screen where the user picks a vehicle type, a vehicle group and a start and end date,
 * then hands the choices back to the screen that launched it. onCreate inflates the binding,
 * subscribes to the view model, then calls initViews, which asks for vehicle types and restores
 * any SavedFilter passed in the intent. Vehicle types arrive later through the view model, while
 * vehicle groups are read from Paper storage under "veh_groups". The chosen ids live in fields
 * where 999 means "all", and applyFilter writes only non-999 ids and both date strings into the
 * result intent.
 */
package com.garvenor.dornet.ui.client.orders.filter

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FormScreenBinding4
import com.garvenor.dornet.data.api.model.SavedFilter
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleOption
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import com.garvenor.dornet.ui.viewmodels.FilterViewModel
import io.paperdb.Paper
import app.options.VehicleOptionAdapter
import app.resources.ColorIds
import app.resources.ResourceIdsFifth as StringIds
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FilterActivity : FilterActivityBase() {

    private val viewModel: FilterViewModel by viewModels()

    private lateinit var vb: FormScreenBinding4
    /**
     * Filter passed in as the "filter" extra; it is used only to preselect fields and is dropped
     * by clearFilter.
     */
    private var savedFilter: SavedFilter? = null

    private var vehGroups: ArrayList<VehGroup> = arrayListOf()
    /**
     * 999 marks "no specific choice"; it matches the id of the "all" item that setVehicleTypes
     * puts first.
     */
    private var selectedVehicleTypeId = 999
    private var selectedVehGroupId = 999

    private fun initVehGroupFilter() {
        // This list is built from the groups loaded so far but is not used afterwards
        val groupItems = arrayListOf(SpinnerItem(999, getString(StringIds.allOption)))
        for (vehGroup in vehGroups)
            groupItems.add(SpinnerItem(vehGroup.groupId, vehGroup.groupName))
        this.vehGroups = Paper.book().read("veh_groups", arrayListOf()) ?: arrayListOf()
        vb.addressInput.setOnClickListener {
            toggleVehGroupList(it)
        }
        savedFilter?.let {
            it.vehGroupId?.let { id ->
                vehGroups.forEachIndexed { _, vehicleGroup ->
                    if (it.vehGroupId == vehicleGroup.groupId) {
                        selectedVehGroupId = vehicleGroup.groupId
                        vb.addressInput.setText(vehicleGroup.groupName)
                    }
                }
            }
        }
    }

    /**
     * Called each time vehicle types arrive, so the click listener is replaced with one bound to
     * the newest list.
     */
    private fun initVehicleTypeFilter(items: ArrayList<SpinnerItem>) {
        vb.phoneInput.setOnClickListener {
            toggleVehicleTypeList(items, it)
        }

        savedFilter?.let {
            // If no item's id equals the saved id, the selection stays at its current value, 999
            // on first load.
            it.vehicleTypeId?.let { id ->
                items.forEachIndexed { _, vehicleType ->
                    if (it.vehicleTypeId == vehicleType.id) {
                        selectedVehicleTypeId = vehicleType.id
                        vb.phoneInput.setText(vehicleType.title)
                    }
                }
            }
        }
    }

    /**
     * The "all" entry goes first with id 999, so picking it from the list makes applyFilter leave
     * out "vehicle_id".
     */
    fun setVehicleTypes(types: ArrayList<SpinnerItem>) {
        val vehicleTypes: ArrayList<SpinnerItem> = arrayListOf(
            SpinnerItem(
                999,
                resources.getString(StringIds.allOption)
            )
        )
        vehicleTypes.addAll(types)
        initVehicleTypeFilter(vehicleTypes)
    }

    private fun initViews() {
        // Only requests the types; the answer comes back through onInitVehicleTypes, which calls
        // setVehicleTypes.
        viewModel.getVehicleTypes()
        vehGroups = Paper.book().read("veh_groups", arrayListOf()) ?: arrayListOf()

        // getStringExtra may return null; null compares unequal to "m", so both sections stay
        // visible.
        intent.getStringExtra("extra-category").let {
            if (it == "m") {
                setGone(vb.constraintColonna)
                setGone(vb.constraintType)
            }
        }
        // The cast throws ClassCastException if the extra holds any other Serializable type.
        intent.getSerializableExtra("filter")?.let {
            savedFilter = it as SavedFilter
            // Saved dates are shown as text and used as they stand; only null values are skipped.
            savedFilter?.startDate?.let {
                vb.nameInput.setText(savedFilter?.startDate)
            }
            savedFilter?.endDate?.let {
                vb.emailInput.setText(savedFilter?.endDate)
            }
        }
        vb.run {
            nameInput.setOnClickListener {
                showStartDatePicker(it)
            }
            emailInput.setOnClickListener {
                showEndDatePicker(it)
            }
        }
        // Runs after savedFilter is set above so the saved group can be preselected.
        initVehGroupFilter()
        vb.avatarImage.setOnClickListener {
            onBackClicked(it)
        }
        vb.saveButton.setOnClickListener {
            applyFilter(it)
        }
        vb.cancelButton.setOnClickListener {
            clearFilter(it)
        }
        // Logs an analytics event per category code; an unknown or missing code logs nothing.
        intent.getStringExtra("extra-category").let {
            when (it) {
                "r" -> {
                    reportEvent("repair_awnings_Filter_manager")
                }

                "s" -> {
                    reportEvent("Washer_Fluid_Filter_manager")
                }

                "t" -> {
                    reportEvent("Tire_service_Filter_manager")
                }

                "e" -> {
                    reportEvent("evacuation_Filter_manager")
                }

                "p" -> {
                    reportEvent("parking_Filter_manager")
                }

                "m" -> {
                    reportEvent("postal_points_Filter_manager")
                }

                "w" -> {
                    reportEvent("car_wash_Filter_manager")
                }
            }
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun applyFilter(v: View) {
        // The launching intent is sent back, so extras it already carried go back with the new
        // ones.
        if (selectedVehicleTypeId != 999) intent.putExtra("vehicle_id", selectedVehicleTypeId)
        if (selectedVehGroupId != 999) intent.putExtra("veh_group_id", selectedVehGroupId)
        // Dates are always sent, as an empty string after clearFilter or if never picked.
        intent.putExtra("start_date", vb.nameInput.text.toString())
        intent.putExtra("end_date", vb.emailInput.text.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showStartDatePicker(v: View) {
        // Opens on today's date, not on the date already in the field.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val startDatePicker = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
                calendar.set(Calendar.YEAR, mYear)
                // Calendar.MONTH and the picker both count months from 0, so month index 2 is
                // written as "03" by the pattern.
                calendar.set(Calendar.MONTH, mMonth)
                calendar.set(Calendar.DAY_OF_MONTH, mDay)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                vb.nameInput.setText(date)
            },
            year,
            month,
            day
        )
        // The dialog's buttons are created by show(), so they can only be recolored after it.
        startDatePicker.show()
        startDatePicker.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonText))
        startDatePicker.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonText))
    }

    /**
     * Resets the form only; the activity stays open, and the user must still press save to return
     * the empty filter.
     */
    private fun clearFilter(v: View) {
        savedFilter = null
        vb.addressInput.text = null
        vb.phoneInput.text = null
        selectedVehGroupId = 999
        selectedVehicleTypeId = 999
        vb.nameInput.setText("")
        vb.emailInput.setText("")
    }

    private fun showEndDatePicker(v: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val endDatePicker = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
                calendar.set(Calendar.YEAR, mYear)
                calendar.set(Calendar.MONTH, mMonth)
                calendar.set(Calendar.DAY_OF_MONTH, mDay)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                vb.emailInput.setText(date)
            },
            year,
            month,
            day
        )
        endDatePicker.show()
        endDatePicker.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonText))
        endDatePicker.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, ColorIds.dialogButtonText))
    }

    /**
     * Tapping the field while the list is open closes it; otherwise a new adapter is built on
     * every opening.
     */
    private fun toggleVehicleTypeList(items: ArrayList<SpinnerItem>, v: View) {
        if (vb.typeList.visibility == View.VISIBLE) {
            setGone(vb.typeList)
            return
        }
        setVisible(vb.typeList)
        val filterMenu = VehicleOptionAdapter(this, object : VehicleOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(option: VehicleOption) {
                selectedVehicleTypeId = option.id
                vb.phoneInput.setText(option.label)
                setGone(vb.typeList)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        vb.typeList.layoutManager = layoutManager
        vb.typeList.adapter = filterMenu
        // Marks as selected the option whose id equals the current choice, so with 999 the "all"
        // item is the one shown as selected.
        val vehicleTypes = items.map { VehicleOption(it.id, it.title, it.id == selectedVehicleTypeId) }
        filterMenu.submitList(vehicleTypes)
    }

    /**
     * Options come from vehGroups as loaded from Paper.
     */
    private fun toggleVehGroupList(v: View) {
        if (vb.vehGroupList.visibility == View.VISIBLE) {
            setGone(vb.vehGroupList)
            return
        }
        setVisible(vb.vehGroupList)
        val filterMenu = VehicleOptionAdapter(this, object : VehicleOptionAdapter.OnOptionClickListener {
            override fun onOptionClick(option: VehicleOption) {
                // Storing the id here is what applyFilter later sends as "veh_group_id".
                selectedVehGroupId = option.id
                vb.addressInput.setText(option.label)
                setGone(vb.vehGroupList)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        vb.vehGroupList.layoutManager = layoutManager
        vb.vehGroupList.adapter = filterMenu

        val vehGroupOptions = vehGroups.map {
            VehicleOption(it.groupId, it.groupName, it.groupId == selectedVehGroupId)
        }
        filterMenu.submitList(vehGroupOptions)
    }

    /**
     * Shows the given value's text in a long toast; it is what the error observer calls.
     */
    fun onSuccess(o: Any?) {
        android.widget.Toast.makeText(this, o?.toString(), android.widget.Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers and initViews, since both use vb.
        vb = FormScreenBinding4.inflate(layoutInflater)
        setContentView(vb.root)
        viewModel.onError.observe(this) {
            // The value is cast to VehicleTypesError; any other type posted here would throw
            // ClassCastException.
            onSuccess((it as FilterViewModel.FilterViewModelCompanion.VehicleTypesError).message)
        }
        viewModel.onInitVehicleTypes.observe(this) {
            setVehicleTypes((it as FilterViewModel.FilterViewModelCompanion.VehicleTypesLoaded).vehicleTypes)
        }
        // Observers are registered before initViews starts the vehicle type request.
        initViews()
    }
}
