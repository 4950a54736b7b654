/*
 * Shows the client's vehicles as a paged list with a text search, backed by a CarsViewModel shared
 * with the host activity. Each onResume and each cleared or submitted search drops the held
 * vehicles and requests page 1. Results come back through the view model's LiveData to
 * showVehicles, and errors to handleError. A scroll listener that showVehicles re-installs asks
 * for pages 2, 3, and so on, and the fields vehicles, pageNumber, loadingMore and searchQuery
 * carry the paging state between these calls.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerDialog
import res.R
import app.ui.binding.FormScreenBinding
import app.util.AppUtils
import app.util.KeyboardHelper
import app.util.reportEvent
import app.util.gone
import app.util.invisible
import app.util.visible
import app.vehicle.CarDetailView as VehicleView
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.ui.client.cars.CarsListAdapter
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity
import com.garvenor.dornet.ui.viewmodels.CarsViewModel

class ClientCarsFragment : Fragment(), VehicleView,
    CarsListAdapter.OnVehicleClickListener {
   
    private var _binding: FormScreenBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used between onCreateView and the end
     * of the view's life.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same CarsViewModel instance and its LiveData outlive this
     * fragment's view.
     */
    private val viewModel by viewModels<CarsViewModel>(
        ownerProducer = { requireActivity() }
    )

    /**
     * Holds every page received since the last page-1 request, and the adapter is filled from this
     * whole list.
     */
    private val vehicles = arrayListOf<Vehicle>()

    private var loadingMore = false
    /**
     * Starts at 2 because page 1 is always requested directly with a literal 1.
     */
    private var pageNumber = 2
    /**
     * Last visible row when the most recent next-page request was made, scrolled back to after the
     * adapter is rebuilt.
     */
    private var scrollPosition = 0
    private var searchQuery = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FormScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Runs again whenever the fragment comes back to the foreground, for example after returning
     * from AddVehicleActivity, so the list is always reloaded from page 1 without a query.
     */
    override fun onResume() {
        super.onResume()
        vehicles.clear()
        pageNumber = 2
        searchQuery = ""
        binding.input.setText("")
        viewModel.getVehicles(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        // Each emitted value is cast to the expected companion class, so a value of any other type
        // would throw a ClassCastException here.
        viewModel.onDataLoaded.observe(viewLifecycleOwner) { handleDataLoaded(it as CarsViewModel.Companion.DataLoaded) }
        viewModel.onError.observe(viewLifecycleOwner) { handleError(it as CarsViewModel.Companion.OnError) }
        val context = requireActivity().applicationContext
        // Only shows a banner, and the page-1 request made in onResume still goes ahead.
        if (!AppUtils.isNetworkConnected(context)) {
            showErrorDialog(resources.getString(R.string.no_internet_connection))
        }
    }

    private fun bindListeners() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // For example, "a" keeps the clear button hidden and "ab" shows it.
                if (text.length >= 2) {
                    binding.clearText.visibility = View.VISIBLE
                } else {
                    binding.clearText.visibility = View.INVISIBLE
                }
            }
        })

        binding.clearText.setOnClickListener { clearSearch(it) }
        binding.input.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }

        binding.icon.setOnClickListener { onAddCarClicked(it) }
        binding.section.setOnClickListener { onMotorcadeClicked(it) }
    }

    /**
     * Performs the same reset as onResume and also hides the clear button directly.
     */
    private fun clearSearch(v: View) {
        vehicles.clear()
        binding.clearText.invisible()
        pageNumber = 2
        searchQuery = ""
        binding.input.setText("")
        viewModel.getVehicles(1)
    }

    /**
     * Returns true only for the search action, which consumes it, and returns false for every
     * other action so it gets the default handling.
     */
    private fun onSearchAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean  {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideKeyboard(requireActivity())
            vehicles.clear()
            // The trimmed text becomes the query that later page requests from the scroll listener
            // reuse.
            searchQuery = binding.input.text.toString().trim()
            pageNumber = 2
            viewModel.searchVehicles(1, searchQuery)
            return true
        }

        return false
    }

    private fun onAddCarClicked(v: View) {
        reportEvent("click_add_car")
        val intent = Intent(requireActivity(), AddVehicleActivity::class.java)
        intent.putExtra("extra_client", true)
        startActivity(intent)
    }

    private fun onMotorcadeClicked(v: View) {
        reportEvent("motorcade")
        val intent = Intent(requireActivity(), VehicleGroupsActivity::class.java)
        startActivity(intent)
    }

    private fun handleDataLoaded(dataLoaded: CarsViewModel.Companion.DataLoaded) {
        showVehicles(dataLoaded.vehicles, dataLoaded.count)
    }

    private fun handleError(response: CarsViewModel.Companion.OnError) {
        // Undoes the post-increment from the scroll listener so the failed page is asked for
        // again. For example, requesting page 3 leaves pageNumber at 4, and an error sets it back
        // to 3.
        if (loadingMore) pageNumber--
        loadingMore = false
        binding.progress.visibility = View.GONE
        binding.progressSecondary.visibility = View.GONE
        // The error message is only logged, and nothing is shown to the user.
        onSuccess(response.message)
    }

    /**
     * The VehicleView callbacks with empty bodies have no effect in this fragment.
     */
    override fun showVehicleGroups(list: List<VehGroup>) {
    }

    override fun showVehicleDetail(vehicleDetail: VehicleDetailResponse) {
    }

    override fun onError(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.toString())
    }

    override fun showEmpty() {
    }

    override fun onSuccess(value: Any?) {
        Log.e(TAG, value.toString())
    }

    /**
     * Called for every loaded page, including page 1. It appends the page, then rebuilds the
     * adapter and layout manager from the whole accumulated list.
     */
    override fun showVehicles(list: List<Vehicle>, vehiclesCount: Int) {
        binding.progress.visibility = View.GONE
        binding.progressSecondary.visibility = View.GONE
        loadingMore = false

        // The no-data view is shown only when nothing is held and the new page is empty. An empty
        // later page falls through and re-shows the existing rows.
        if (this.vehicles.isEmpty() && list.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.nodata.visible()
            return
        } else {
            binding.nodata.gone()
        }

        // Shows the total count reported by the server, not the number of rows held.
        binding.title.text = String.format(vehiclesCount.toString())
        this.vehicles.addAll(list)
        binding.list.visibility = View.VISIBLE
        // A fresh adapter resets the scroll position, which is why scrollPosition is restored at
        // the end.
        val adapter = CarsListAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        adapter.replaceItems(this.vehicles)

        // Request the next page once the list rests at its bottom
        binding.list.clearOnScrollListeners()
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The next page is requested only when the list cannot scroll further down,
                // scrolling has stopped, at least 15 vehicles are held and no page request is
                // outstanding. loadingMore is cleared again when showVehicles receives the result
                // or handleError an error.
                if (!recyclerView.canScrollVertically(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                    && this@ClientCarsFragment.vehicles.size >= 15
                    && !loadingMore
                ) {
                    scrollPosition = layoutManager.findLastVisibleItemPosition()
                    binding.list.setPadding(0, 0, 0, 40)
                    binding.progressSecondary.visibility = View.VISIBLE
                    loadingMore = true
                    // pageNumber is set back to 2 wherever page 1 is loaded (onResume, clearSearch,
                    // onSearchAction). The post-increment sends the current number and then
                    // advances it, so the calls go 2, 3, 4, for the search query when one is set.
                    if (searchQuery.isEmpty()) {
                        viewModel.getVehicles(pageNumber++)
                    } else {
                        viewModel.searchVehicles(pageNumber++, searchQuery)
                    }
                }
            }
        })
        // A saved position of 0 is treated as nothing to restore.
        if (scrollPosition != 0) layoutManager.scrollToPosition(scrollPosition)
    }

    /**
     * Shows a BannerDialog with the given message, using the parent fragment manager and the
     * class's simple name as the tag.
     */
    fun showErrorDialog(message: String) {
        val banner = BannerDialog.newInstance(message)
        banner.show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    override fun showMessage(message: Any) {
    }

    override fun showGroupChanged() {
    }

    /**
     * Opens the detail screen with the vehicle id converted to an Int, passed under the extra key
     * "user_id".
     */
    override fun onVehicleSelected(vehicle: Vehicle) {
        val intent = Intent(requireActivity(), CarDetailActivity::class.java)
        intent.putExtra("user_id", vehicle.vehicleId.toInt())
        startActivity(intent)
    }

    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {
    }

    companion object {
        /**
         * Tag used for the Log.e calls in onError and onSuccess.
         */
        private const val TAG = "ClientCarsFragment"
    }
}
