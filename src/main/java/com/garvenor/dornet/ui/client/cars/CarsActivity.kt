/*
 * Shows the user's vehicles in a paged, searchable list. A tap opens the vehicle's details, or
 * returns the vehicle to the caller when the screen was opened from a filter. Each resume or clear
 * resets the paging state and asks the presenter for page 1. The presenter answers through
 * onDataLoaded, which appends the page, rebuilds the adapter and installs a scroll listener that
 * requests further pages. vehicleList, page, searchQuery and paginationPge are shared by the reset
 * paths, the search action and that listener, so every reset clears them together before its page
 * 1 request.
 */
package com.garvenor.dornet.ui.client.cars

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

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
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupActivity
import com.garvenor.dornet.ui.main.jivo.JivoActivity
import app.util.KeyboardHelper as KeyboardUtil
import com.garvenor.dornet.utils.makeGone
import com.garvenor.dornet.utils.makeInvisible
import com.garvenor.dornet.utils.makeVisible

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_cars_list.*

class CarsActivity : AbstractBaseActivity<CarsView, CarsPresenter>(), CarsView,
    CarsAdapter.ItemClicked {

    // True while a next-page request is pending, so repeated scroll stops don't request again.
    // onDataLoaded sets it back to false.
    private var paginationPge = false
    // Next page to request. Resets request page 1 directly, so this starts at 2.
    private var page = 2
    // Query of the last submitted search; empty when the unfiltered list is shown.
    private var searchQuery = ""
    // Read once from the "from_filter" extra and decides what a row tap does.
    private var isFromFilter = false
    // Holds the last visible position found when a next page was requested, so the rebuilt list
    // can scroll back to it.
    private var lastFirstVisiblePosition = 0
    // Holds every page loaded since the last reset.
    private var vehicleList = arrayListOf<Vehicle>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cars_list)
        isFromFilter = intent.getBooleanExtra("from_filter", false)
        fab.setOnClickListener {
            startActivity(Intent(this, JivoActivity::class.java).apply {
                // The cast needs a UserModel stored under "user_model" in the default Paper book.
                putExtra("user", Paper.book().read<Any>("user_model") as UserModel)
            })
        }
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Resetting here makes returning from the add or detail screens reload the list from page
        // 1.
        vehicleList.clear()
        page = 2
        searchQuery = ""
        // Setting empty text runs onTextChanged, which hides clear_text.
        search.setText("")
        presenter.getVegicles(1)
    }

    private fun initViews() {
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button appears only from two characters on: "a" hides it and "ab"
                // shows it.
                if (s.length >= 2)
                    clear_text.visibility = View.VISIBLE
                else clear_text.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // Runs the same reset as onResume.
        clear_text.setOnClickListener {
            vehicleList.clear()
            page = 2
            searchQuery = ""
            clear_text.makeInvisible()
            search.setText("")
            presenter.getVegicles(1)
        }
        // Only the keyboard's search action runs a query; typing alone doesn't.
        search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(this@CarsActivity)
                vehicleList.clear()
                page = 2
                // Saved so that later scroll loads keep paging through the same search.
                searchQuery = search.text.toString()
                presenter.searchVehicles(1, searchQuery)
                return@OnEditorActionListener true;
            }

            return@OnEditorActionListener false;
        })
        img_back.setOnClickListener { onBackPressed() }
        img_add.setOnClickListener {
            startActivity(Intent(this, AddVehicleActivity::class.java))
        }
        conststraintType.setOnClickListener {
            startActivity(Intent(this, VehicleGroupActivity::class.java))
        }
    }

    // Called once per delivered page, for plain and search requests alike.
    override fun onDataLoaded(list: List<Vehicle>, count: Int) {
        progressBar.visibility = View.GONE
        progressBar_endless.visibility = View.GONE
        paginationPge = false
        // The empty view is shown only when nothing has been loaded at all; an empty later page
        // keeps the rows already shown.
        if (vehicleList.isEmpty() && list.isEmpty()) {
            carList.visibility = View.GONE
            nodata.makeVisible()
        } else {
            nodata.makeGone()
            // Shows the count sent with the page, not the number of rows loaded.
            car_count.text = count.toString()
            vehicleList.addAll(list)
            carList.visibility = View.VISIBLE
            // A new adapter and layout manager are made for every page, which puts the list back
            // at its top; the scroll call below restores the position.
            val adapter = CarsAdapter(this, this)
            val lManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            carList.layoutManager = lManager
            carList.adapter = adapter
            adapter.setList(vehicleList)
            // Clearing first keeps exactly one scroll listener however many pages arrive.
            carList.clearOnScrollListeners()
            carList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Paging needs all of the following: the list can't scroll down any further,
                // scrolling has stopped, at least 15 rows are loaded, and no request is pending.
                // So a first page of fewer than 15 rows never loads more.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once the list has stopped at its bottom
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && vehicleList.size >= 15 && !paginationPge) {
                        lastFirstVisiblePosition = lManager.findLastVisibleItemPosition()
                        carList.setPadding(0, 0, 0, 40)
                        progressBar_endless.visibility = View.VISIBLE
                        paginationPge = true
                        // Sends the current number, then increments it: with page at 2, page 2 is
                        // requested and page becomes 3.
                        if (searchQuery.isEmpty()) presenter.getVegicles(page++)
                        else presenter.searchVehicles(page++, searchQuery)
                    }

                }
            })

            // Zero means no next page has been requested since the screen was created, so there is
            // nothing to restore.
            if (lastFirstVisiblePosition != 0) lManager.scrollToPosition(lastFirstVisiblePosition)
        }
    }

    override fun showCarDetail(vehicleDetail: VehicleDetailResponse) {

    }

    override fun showFormulas(list: List<VehGroup>) {
        TODO("Not yet implemented")
    }

    override fun showVehicleGroups(list: List<VehGroup>) {

    }

    override fun showDetailServices(type: String, list: List<OrderX>) {
        TODO("Not yet implemented")
    }

    override fun initVehicleTypes(types: VehicleTypes) {
        TODO("Not yet implemented")
    }

    override fun successAdded(message: String?) {
        TODO("Not yet implemented")
    }

    override fun vehicleGroupAdded() {

    }

    override fun onItemClick(vehicle: Vehicle) {
        if (isFromFilter) {
            // Returns the incoming intent as the result, with the chosen vehicle added under
            // "vehicle".
            setResult(Activity.RESULT_OK, intent.apply {
                putExtra("vehicle", vehicle)
            })
            finish()
        } else startActivity(
            Intent(
                this,
                CarDetailActivity::class.java
            ).apply { putExtra("user_id", vehicle.vehicleId.toInt()) })
    }

    override fun successChangedGroup() {
        TODO("Not yet implemented")
    }
}
