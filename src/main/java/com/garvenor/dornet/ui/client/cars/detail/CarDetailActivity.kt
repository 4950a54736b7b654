/*
 * Drives one vehicle's detail screen: onCreate asks the VehiclePresenter to load the vehicle by
 * the "user_id" intent extra, and the presenter answers through the view callbacks
 * showVehicleDetail, showOrders, showMessage and onError. showVehicleDetail fills the header and
 * the tyre schema, and it reads vehicle groups cached in Paper storage for the group picker. The
 * state the methods share is selectedVehGroupId: the loaded vehicle sets it, the picker reads it
 * to mark the current group, and a confirmed change replaces it and reloads the vehicle through
 * loadByParams. Deleting and changing the group both wait for an AlertDialogFragment confirmation
 * before the presenter is called.
 */
package com.garvenor.dornet.ui.client.cars.detail

import app.dialog.AlertDialogFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TyreSchemaScreenBinding
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.TireVehicle
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleOption
import com.garvenor.dornet.data.api.model.local.SpinnerItem
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity
import com.garvenor.dornet.uicomonents.tyresschema.AxleView
import app.dialog.MessageDialogFragment
import io.paperdb.Paper
import app.options.VehicleOptionAdapter
import app.resources.DrawableIds
import app.resources.ResourceIdsThird as PluralIds
import app.resources.ResourceIdsFifth as StringIds
import app.util.setGone
import app.util.setVisible
import app.vehicle.CarDetailView as VehicleView
import app.vehicle.VehiclePresenter

/**
 * Acts as the presenter's view and as the tyre schema's click listener, so it receives both data
 * callbacks and tyre taps.
 */
class CarDetailActivity : BaseCarDetailActivity(), VehicleView, AxleView.TyreClickListener {

    private lateinit var binding: TyreSchemaScreenBinding

    /**
     * Stays empty until showVehicleDetail reads the cache, and the picker lists whatever this
     * holds when it is opened.
     */
    private var vehGroups: ArrayList<VehGroup> = arrayListOf()

    /**
     * Stays 0 when no cached group matches the vehicle's group id.
     */
    private var selectedVehGroupIndex = 0
    /**
     * Stays 0 until the vehicle detail arrives, and after that changes only when the user confirms
     * a new group.
     */
    private var selectedVehGroupId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.localNightMode = 1
        binding = TyreSchemaScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageOne.setOnClickListener { onBackClicked() }
        // A missing extra becomes id 0; the result comes back through showVehicleDetail or
        // onError.
        getPresenter<VehiclePresenter>().loadVehicleDetail(intent.getIntExtra("user_id", 0))

        binding.imageThree.setOnClickListener { onDeleteClicked() }
    }

    /**
     * Hides the loading indicator first so that it does not keep spinning after a failure.
     */
    override fun onError(throwable: Throwable?) {
        binding.progressBar.setGone()
        super.onError(throwable)
    }

    override fun getRootView(): View = binding.root

    override fun onTyreSelected(tire: TireVehicle) {
        startActivity(TireInfoActivity.intentFor(this, tire))
    }

    /**
     * selectedVehGroupId has to be set before the group lookup and before setupVehGroupSelector,
     * because both of them compare against it.
     */
    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
        binding.progressBar.setGone()
        binding.scrollView.setVisible()
        selectedVehGroupId = vehicleDetail.vehicle.vehGroupId.toInt()
        binding.textFour.text = vehicleDetail.vehicle.regNo
        binding.textFive.text = vehicleDetail.vehicle.confName
        binding.textSix.text = vehicleDetail.vehicle.typeName
        // Matching is exact on typeName, so any name that is unknown or spelled differently falls
        // back to the truck drawable.
        binding.imageTwo.setImageResource(
            when (vehicleDetail.vehicle.typeName) {
                "Тягач" -> DrawableIds.tractor
                "Прицеп" -> DrawableIds.trailer
                "Полуприцеп" -> DrawableIds.semiTrailer
                "Грузовик" -> DrawableIds.truck
                else -> DrawableIds.truck
            }
        )
        // Passing this as the listener routes tyre taps to onTyreSelected.
        binding.tyreSchema.setVehicles(this, vehicleDetail.tires)
        binding.thirdPanel.visibility = View.VISIBLE

        // The default and the elvis operator both give an empty list, so if nothing was stored
        // under "veh_groups" the picker has no options.
        vehGroups = Paper.book().read("veh_groups", arrayListOf<VehGroup>()) ?: arrayListOf()
        // If no cached group has the vehicle's id, the field shows an empty string.
        binding.searchInput.setText(vehGroups.find { it.groupId == selectedVehGroupId }?.groupName
            ?: "")
        setupVehGroupSelector()
    }

    /**
     * An Int is treated as a string resource id and anything else is shown with toString; pressing
     * OK in the dialog goes back and leaves the screen.
     */
    override fun showMessage(message: Any) {
        MessageDialogFragment.newInstance(
            if(message is Int) getString(message) else message.toString(),
            null,
            object : MessageDialogFragment.ResultListener {
                override fun onResult(isOk: Boolean) {
                    if(isOk) {
                        onBackPressed()
                    }
                }
            }
        ).show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }
    /**
     * These view callbacks are part of the interface, but this screen leaves them as no-ops.
     */
    override fun showEmpty() {}

    override fun showGroupChanged() {}

    override fun showVehicleGroups(list: List<VehGroup>) {}

    override fun showVehicles(list: List<Vehicle>, count: Int) {}

    /**
     * If two groups share the id, the last one wins the index. The click listener is only attached
     * here, so the list cannot be opened before the detail has loaded.
     */
    private fun setupVehGroupSelector() {
        // Remembers the position of the vehicle's current group among the cached groups
        val items = ArrayList<SpinnerItem>()
        vehGroups.forEachIndexed { index, it ->
            items.add(SpinnerItem(it.groupId, it.groupName))
            if (it.groupId == selectedVehGroupId) {
                selectedVehGroupIndex = index
            }
        }
        binding.searchInput.setOnClickListener(::toggleVehGroupList)
    }

    /**
     * A countStr that is not numeric counts as 0, and "3" gives quantity 3 for the plural. The
     * card becomes clickable only when there are items, so an empty section never expands, and
     * each call builds a new adapter.
     */
    private fun showParkings(items: List<OrderX>,  countStr: String) {
        if(items.isNotEmpty()) {
            binding.cardOne.setOnClickListener(::toggleParkings)
            binding.textOne.text = resources.getQuantityString(PluralIds.item_count_plural, countStr.toIntOrNull() ?: 0, countStr.toIntOrNull() ?: 0)
            binding.recyclerParkings.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = ServiceCarAdapter(this, ParkingOrderListener(), "p")
            binding.recyclerParkings.adapter = adapter
            adapter.submitList(items)
            return
        }
        binding.textOne.text = resources.getQuantityString(PluralIds.item_count_plural, 0 ?:0, 0 ?:0)
    }

    /**
     * Follows the same pattern as showParkings, but uses the tyre card, text and recycler.
     */
    private fun showTires(items: List<OrderX>,  countStr: String) {
        if(items.isNotEmpty()) {
            binding.cardTwo.setOnClickListener(::toggleTires)
            binding.textTwo.text = resources.getQuantityString(PluralIds.item_count_plural, countStr.toIntOrNull() ?: 0, countStr.toIntOrNull() ?: 0)
            binding.recyclerTire.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = ServiceCarAdapter(this, TireOrderListener(), "t")
            binding.recyclerTire.adapter = adapter
            adapter.submitList(items)
            return
        }
        binding.textTwo.text = resources.getQuantityString(PluralIds.item_count_plural, 0 ?:0, 0 ?:0)
    }

    /**
     * Follows the same pattern again, for the wash card, text and recycler.
     */
    private fun showWashes(items: List<OrderX>, countStr: String) {
        if(items.isNotEmpty()) {
            binding.cardThree.setOnClickListener(::toggleWashes)
            binding.textThree.text = resources.getQuantityString(PluralIds.item_count_plural, countStr.toIntOrNull() ?: 0, countStr.toIntOrNull() ?: 0)
            binding.recyclerWash.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = ServiceCarAdapter(this, WashOrderListener(), "w")
            binding.recyclerWash.adapter = adapter
            adapter.submitList(items)
            return
        }
        binding.textThree.text = resources.getQuantityString(PluralIds.item_count_plural, 0 ?:0, 0 ?:0)
    }

    /**
     * A null count becomes "0", and a type other than "p", "t" or "w" is ignored.
     */
    override fun showOrders(type: String, items: List<OrderX>,  countStr: String?) {
        when(type) {
            "p" -> showParkings(items, countStr?:"0")
            "t" -> showTires(items, countStr?:"0")
            "w" -> showWashes(items, countStr?:"0")
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, flips to VISIBLE.
     */
    private fun toggleParkings(view: View) {
        binding.recyclerParkings.visibility =  if(binding.recyclerParkings.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
    private fun toggleTires(view: View) {
        binding.recyclerTire.visibility =  if(binding.recyclerTire.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
    private fun toggleWashes(view: View) {
        binding.recyclerWash.visibility =  if(binding.recyclerWash.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * The adapter is rebuilt each time the list opens so that the flag follows the current
     * selectedVehGroupId; for example, with groups 5 and 7 and a selected id of 7, only the second
     * option gets true.
     */
    private fun toggleVehGroupList(view: View) {
        if (binding.vehGroupList.visibility == View.VISIBLE) {
            binding.vehGroupList.setGone()
        } else {
            binding.vehGroupList.setVisible()
            val optionAdapter = VehicleOptionAdapter(this, VehicleGroupSelectListener())
            binding.vehGroupList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.vehGroupList.adapter = optionAdapter
            optionAdapter.submitList(vehGroups.map {
                VehicleOption(
                    it.groupId,
                    it.groupName,
                    it.groupId == selectedVehGroupId
                )
            })
        }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * The presenter is not called here; removal happens only if the dialog is confirmed in
     * DeleteConfirmListener.
     */
    private fun onDeleteClicked() {
        val message = getString(StringIds.deleteMessage)
        val dialog = AlertDialogFragment.newInstance(message, DeleteConfirmListener(this))
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Any tap closes the list, and tapping the group that is already selected opens no dialog.
     */
    inner class VehicleGroupSelectListener : VehicleOptionAdapter.OnOptionClickListener{
        override fun onOptionClick(option: VehicleOption) {
            binding.vehGroupList.setGone()
            if (selectedVehGroupId != option.id) {
                // The id is sent as a string, so id 12 becomes "veh_group_id" to "12" for
                // loadByParams.
                val map = hashMapOf("veh_group_id" to option.id.toString())
                AlertDialogFragment.newInstance(
                    getString(StringIds.changeMessage),
                    VehicleChangeConfirmListener(option, map)
                ).show(
                    supportFragmentManager,
                    AlertDialogFragment::class.java.simpleName
                )
            }
        }

        /**
         * Holds the chosen option and its request map until the user answers the dialog.
         */
        inner class VehicleChangeConfirmListener(
            private val option: VehicleOption,
            private val map: HashMap<String, String>
        ) : AlertDialogFragment.ConfirmDialogListener {
            /**
             * Cancelling changes nothing. On OK the id is updated before the reload is requested,
             * and the label is set right away instead of waiting for the reload's result.
             */
            override fun onConfirmed(isOk: Boolean) {
                if (isOk) {
                    selectedVehGroupId = option.id
                    getPresenter<VehiclePresenter>().loadByParams(intent.getIntExtra("user_id", 0), map)
                    binding.searchInput.setText(option.label)
                }
            }
        }
    }

    /**
     * Because this class is nested rather than inner, it holds the activity as an explicit field
     * and reaches the presenter and the intent through it.
     */
    class DeleteConfirmListener(private val activity: CarDetailActivity) : AlertDialogFragment.ConfirmDialogListener {
        override fun onConfirmed(isOk: Boolean) {
            if (isOk) {
                activity.getPresenter<VehiclePresenter>().removeVehicle(activity.intent.getIntExtra("user_id", 0))
            }
        }
    }

    class ParkingOrderListener : ServiceCarAdapter.OrderClickListener {
        override fun onOrderSelected(order: OrderX) {
        }
    }

    class TireOrderListener : ServiceCarAdapter.OrderClickListener {
        override fun onOrderSelected(order: OrderX) {
        }
    }

    class WashOrderListener : ServiceCarAdapter.OrderClickListener {
        override fun onOrderSelected(order: OrderX) {
        }
    }

    companion object

}
