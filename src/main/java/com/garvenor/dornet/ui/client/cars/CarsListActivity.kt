/*
 * Lists vehicles page by page through a VehiclePresenter that calls back into showVehicles, either
 * all vehicles or those matching a search query. Each result page is appended to the vehicles list
 * and the adapter is rebuilt with the whole list. Reaching the bottom while idle requests the next
 * page using pageNumber and searchQuery. Clearing, searching and resuming all reset the list and
 * paging state before asking for page 1. When launched with "from_filter", a tapped vehicle is
 * handed back as the result instead of opening its detail screen.
 */
package com.garvenor.dornet.ui.client.cars

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseActivity
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity
import app.ui.binding.SearchScreenBinding
import app.vehicle.CarDetailView
import app.vehicle.VehiclePresenter
import app.util.KeyboardHelper
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

class CarsListActivity : BaseActivity(), CarDetailView, CarsListAdapter.OnVehicleClickListener {
    private lateinit var binding: SearchScreenBinding
    /**
     * Read once in onCreate from the "from_filter" extra; decides what a tap on a vehicle does.
     */
    private var fromFilter = false
    /**
     * True from a load-more request until showVehicles runs, so further scroll-ends cannot send
     * duplicate page requests.
     */
    private var loading = false
    private var lastPosition = 0
    /**
     * Every reset requests page 1 explicitly, so the counter restarts at 2 and the scroll listener
     * post-increments it, asking for 2, then 3, and so on.
     */
    private var pageNumber = 2
    /**
     * Empty means plain loading; otherwise load-more pages go through searchVehicles with this
     * query.
     */
    private var searchQuery = ""

    private var vehicles = ArrayList<Vehicle>()

    private fun bindRootView() {
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindListeners() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear button appears only once at least two characters are typed.
                if (s.length >= 2) {
                    binding.clearText.setVisibility(View.VISIBLE)
                } else {
                    binding.clearText.setVisibility(View.INVISIBLE)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.clearText.setOnClickListener(this::onClearClick)
        binding.editText.setOnEditorActionListener(this::onSearchAction)
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.addButton.setOnClickListener(this::onAddClick)
        binding.groupsButton.setOnClickListener(this::onGroupsClick)
    }

    private fun onClearClick(view: View) {
        vehicles.clear()
        pageNumber = 2
        searchQuery = ""
        setInvisible(binding.clearText)
        binding.editText.setText("")
        (presenter as VehiclePresenter).loadVehicles(1)
    }

    /**
     * Consumes only the keyboard's search action; returning false lets other actions keep their
     * default handling.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(this)
            vehicles.clear()
            pageNumber = 2
            searchQuery = binding.editText.text.toString()
            (presenter as VehiclePresenter).searchVehicles(1, searchQuery)
            return true
        }
        return false
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAddClick(view: View) {
        startActivity(Intent(this, AddVehicleActivity::class.java))
    }

    private fun onGroupsClick(view: View) {
        startActivity(Intent(this, VehicleGroupsActivity::class.java))
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        // In filter mode the vehicle is put on the launching intent and returned to the caller
        // with RESULT_OK.
        if (fromFilter) {
            intent.putExtra("vehicle", vehicle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent(this, CarDetailActivity::class.java)
            // The vehicle id travels under the "user_id" key as an Int.
            intent.putExtra("user_id", vehicle.vehicleId.toInt())
            startActivity(intent)
        }
    }

    override fun showEmpty() {

    }

    override fun showGroupChanged() {

    }

    override fun showVehicleGroups(list: List<VehGroup>) {
    }

    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {
    }

    @SuppressLint("WrongConstant", "SetTextI18n")
    override fun showVehicles(list: List<Vehicle>, count: Int) {
        binding.progressBar.setVisibility(View.GONE)
        binding.loadMoreProgress.setVisibility(View.GONE)
        loading = false
        // The empty state shows only when nothing has been accumulated and the new page is also
        // empty; an empty later page keeps the existing list.
        if (vehicles.isEmpty() && list.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE)
            setVisible(binding.nodata)
        } else {
            setGone(binding.nodata)
            binding.titleText.text = String.format("$count")
            vehicles.addAll(list)
            binding.recyclerView.setVisibility(View.VISIBLE)
            // A fresh adapter and layout manager are built for every page and given the full
            // accumulated list, so the view starts at the top unless lastPosition restores it
            // below.
            val adapter = CarsListAdapter(this, this)
            val layoutManager = LinearLayoutManager(this, 1, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setAdapter(adapter)
            adapter.replaceItems(vehicles)
            // Old listeners are removed first so repeated pages do not stack listeners and fire
            // several requests per scroll-end.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires when the list cannot scroll further down and scrolling has stopped;
                    // state 0 is idle.
                    if (!recyclerView.canScrollVertically(1) && newState == 0) {
                        // Fewer than 15 accumulated vehicles means no load-more; for example, a
                        // first page of 12 never triggers another request.
                        if (vehicles.size < 15 || loading) {
                            return
                        }
                        // Remembered so the rebuilt list can jump back here after the next page
                        // arrives.
                        lastPosition = layoutManager.findLastVisibleItemPosition()
                        binding.recyclerView.setPadding(0, 0, 0, 40)
                        binding.loadMoreProgress.visibility = View.VISIBLE
                        loading = true
                        if (searchQuery.isEmpty()) {
                            (presenter as VehiclePresenter).loadVehicles(pageNumber++)
                        } else {
                            (presenter as VehiclePresenter).searchVehicles(pageNumber++, searchQuery)
                        }
                    }
                }
            })
            // A zero position leaves the rebuilt list at the top.
            if (lastPosition != 0) {
                layoutManager.scrollToPosition(lastPosition)
            }
        }
    }

    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
    }

    override fun showMessage(msg: Any) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindRootView()
        fromFilter = intent.getBooleanExtra("from_filter", false)
        bindListeners()
    }

    /**
     * Runs after onCreate and on returning from the add, groups or detail screens, so the list is
     * reset and page 1 reloaded each time the screen shows.
     */
    override fun onResume() {
        super.onResume()
        vehicles.clear()
        pageNumber = 2
        searchQuery = ""
        binding.editText.setText("")
        (presenter as VehiclePresenter).loadVehicles(1)
    }

}
