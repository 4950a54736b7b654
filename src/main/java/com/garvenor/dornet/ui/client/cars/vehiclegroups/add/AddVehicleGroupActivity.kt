/*
 * Edits or creates a vehicle group name in a single input form. A VehGroup passed in the intent
 * switches the form to edit mode: it changes the title and subtitle, prefills the name, and shows
 * the delete button only for a group of size 0. Save sends the typed name to the presenter from
 * BaseActivity, cast to VehiclePresenter. It calls loadCount with the group id when editing and
 * searchByName when creating. Delete first asks for confirmation, then calls selectVehicle with
 * the group id. The presenter's showEmpty and showMessage callbacks both close the screen; the
 * other CarDetailView callbacks do nothing.
 */
package com.garvenor.dornet.ui.client.cars.vehiclegroups.add

import android.os.Bundle
import android.view.View
import app.listeners.BaseActivity
import app.resources.ResourceIdsFifth
import app.ui.binding.InputFormBinding
import app.util.setVisible
import app.vehicle.CarDetailView
import app.vehicle.VehiclePresenter
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import app.dialog.AlertDialogFragment

class AddVehicleGroupActivity : BaseActivity(), CarDetailView {

    private lateinit var vb: InputFormBinding
    /**
     * Stays null when no group was passed in, and handleSaveClick takes that as creating a new
     * group.
     */
    private var vehicleGroup: VehGroup? = null

    companion object{
        private const val keyVehicleGroup = "vehicle_group"
    }

    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {
    }

    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
    }

    override fun showVehicleGroups(list: List<VehGroup>) {
    }

    override fun showVehicles(list: List<Vehicle>, count: Int) {
    }

    override fun showEmpty() {
        onBackPressed()
    }

    /**
     * The message content is ignored; any message just leaves the screen.
     */
    override fun showMessage(message: Any) {
        onBackPressed()
    }

    override fun showGroupChanged() {
    }

    override fun getRootView(): View = vb.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = InputFormBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // The extra is read twice: once to test for its presence and once to cast it to VehGroup.
        if (intent.getSerializableExtra(keyVehicleGroup) != null) {
            vehicleGroup = intent.getSerializableExtra(keyVehicleGroup) as VehGroup?
            vb.titleText.text = getString(ResourceIdsFifth.field_edit_vehicle_group)
            vb.subtitleText.text = getString(ResourceIdsFifth.hint_new_vehicle_group)
            // A group with a null name opens with an empty field.
            val eTxt = vehicleGroup?.groupName ?: ""
            vb.editText.setText(eTxt)
            // Only an empty group may be deleted
            if(vehicleGroup?.groupSize == 0)
                setVisible(vb.deleteGroup)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(vb) {
            trailingIcon.setOnClickListener { handleBackClick(it) }
            container.setOnClickListener { handleSaveClick(it) }
            deleteGroup.setOnClickListener { handleDeleteClick(it) }
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleSaveClick(view: View) {
        // Only an empty field is rejected, so text of only spaces is still sent.
        if (vb.editText.text.toString().isNotEmpty()) {
            // An edited group with a null groupId sends 0 as its id.
            if(vehicleGroup != null)
                (presenter as VehiclePresenter).loadCount(vb.editText.text.toString(), vehicleGroup?.groupId ?: 0)
            else (presenter as VehiclePresenter).searchByName(vb.editText.text.toString())
        }
        else showMessageDialog(getString(ResourceIdsFifth.message_empty_vehicle_group))
    }

    private fun handleDeleteClick(view: View) {
        val dialog = AlertDialogFragment.newInstance(getString(ResourceIdsFifth.field_confirm_delete), DeleteGroupListener(this))
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Holds the activity so that the confirmation result can reach its presenter and group; a
     * declined dialog does nothing.
     */
    private class DeleteGroupListener(private val activity: AddVehicleGroupActivity) : AlertDialogFragment.ConfirmDialogListener {

        override fun onConfirmed(confirmed: Boolean) {
            if (confirmed) {
                val presenter = activity.presenter as VehiclePresenter
                presenter.selectVehicle(activity.vehicleGroup?.groupId ?: 0)
            }
        }
    }
}
