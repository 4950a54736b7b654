/*
 * Shows the vehicle groups the presenter loads, and either opens a tapped group for editing or,
 * when started with "from_filter", returns it to the caller. onResume asks the presenter for
 * groups, and the presenter answers through showVehicleGroups, which builds an adapter that calls
 * back into onItemClick. isFromFilter is read once in onCreate and picks onItemClick's branch. The
 * chat button is shown only when the stored "chat" flag is true.
 */
package com.garvenor.dornet.ui.client.cars.vehiclegroups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseActivity
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.ui.client.cars.CarsPresenter
import com.garvenor.dornet.ui.client.cars.CarsView
import com.garvenor.dornet.ui.client.cars.vehiclegroups.add.AddVehicleGroupActivity
import com.garvenor.dornet.ui.main.jivo.JivoActivity
import com.garvenor.dornet.utils.makeVisible

import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_vehicle_groups.*

class VehicleGroupActivity : AbstractBaseActivity<CarsView, CarsPresenter>(),
    CarsView, VehicleGroupAdapter.ItemClicked {

    companion object

    // True means a tapped group is sent back as a result instead of being opened.
    private var isFromFilter: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_groups)
        isFromFilter = intent.getBooleanExtra("from_filter", false)

        fab.setOnClickListener {
            val intent = Intent(this, JivoActivity::class.java)
            // The stored user is read at tap time, so the chat screen gets whatever user is stored
            // then.
            val userModel = Paper.book().read<UserModel>("user_model") as UserModel
            intent.putExtra("user", userModel)
            startActivity(intent)
        }

        // A missing flag counts as false, so makeVisible is not called.
        if (Paper.book().read<Boolean>("chat", false) == true) {
            fab.makeVisible()
        }

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from the add
        // screen reloads the list.
        presenter.getVehicleGroups()
    }

    private fun initViews() {
        img_back.setOnClickListener {
            onBackPressed()
        }

        img_add.setOnClickListener {
            startActivity(Intent(this, AddVehicleGroupActivity::class.java))
        }
    }

    override fun showVehicleGroups(list: List<VehGroup>) {
        progressBar.visibility = View.GONE
        // The progress bar is hidden whatever comes back, but an empty list leaves the list view's
        // visibility as it was. Each call builds a fresh adapter and layout manager rather than
        // updating the old ones.
        if (list.isNotEmpty()) {
            vehicleGroupList.visibility = View.VISIBLE
            val vehicleGroupAdapter = VehicleGroupAdapter(this, this)
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            vehicleGroupList.layoutManager = layoutManager
            vehicleGroupList.adapter = vehicleGroupAdapter
            vehicleGroupAdapter.setList(list)
        }
    }

    override fun successChangedGroup() {

    }

    override fun initVehicleTypes(types: VehicleTypes) {

    }

    // The screen closes once the presenter reports a successful add.
    override fun successAdded(message: String?) {
        onBackPressed()
    }

    override fun vehicleGroupAdded() {

    }

    override fun onDataLoaded(list: List<Vehicle>, count: Int) {

    }

    override fun showCarDetail(vehicleDetail: VehicleDetailResponse) {

    }

    override fun showDetailServices(type: String, list: List<OrderX>) {

    }

    override fun showFormulas(list: List<VehGroup>) {

    }

    override fun onItemClick(vehicleGroup: VehGroup) {
        // In filter mode the group is put on the intent that started this screen and returned with
        // RESULT_OK under "group". Otherwise it opens in AddVehicleGroupActivity under
        // "vehicle_group".
        if (isFromFilter) {
            intent.putExtra("group", vehicleGroup)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this, AddVehicleGroupActivity::class.java)
            intent.putExtra("vehicle_group", vehicleGroup)
            startActivity(intent)
        }
    }

}
