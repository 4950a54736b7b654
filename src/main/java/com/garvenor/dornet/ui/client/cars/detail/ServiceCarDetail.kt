/*
 * Shows one vehicle's orders in one of three views, picked by the intent's "type" extra, and loads
 * them page by page through VehiclePresenter. initContent requests page 1. Each showOrders call
 * appends its page to the stored orders, rebuilds the list and installs a scroll listener that
 * requests the next page at the list's end. The loading flag, nextPage and scrollPosition are
 * shared by that listener and showOrders, so only one page is pending at a time and the view
 * returns to the user's place after each rebuild.
 */
package com.garvenor.dornet.ui.client.cars.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseActivity
import app.resources.ResourceIdsFifth
import app.ui.binding.ListScreenBinding7
import app.util.setVisible
import app.vehicle.CarDetailView
import app.vehicle.VehiclePresenter
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse

class ServiceCarDetail : BaseActivity(), CarDetailView, ServiceCarAdapter.OrderClickListener {
    private lateinit var binding: ListScreenBinding7
    private val orders = ArrayList<OrderX>()
    private var loading = false
    private var scrollPosition = 0
    /**
     * Page 1 is requested by initContent, so paging goes on from 2. Each end-of-list request uses
     * the current value and then increments it: 2, then 3, and so on.
     */
    private var nextPage = 2
    private val queryParams = HashMap<String, String>()
    /**
     * Kept so that the previous listener is removed before a new one is added. Otherwise one extra
     * listener would pile up for every page received.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object

    private fun initContent() {
        binding.imageView.setOnClickListener { onBackClick(it) }
        // The same map goes with every page request, so later pages keep the descending sort.
        queryParams["sort_type"] = "desc"
        // A missing vehicle_id extra becomes 0. A type other than "p", "w" or "t" makes no request
        // at all.
        when (intent.getStringExtra("type")) {
            "p" -> {
                binding.secondTextView.text = getString(ResourceIdsFifth.service_point)
                (getPresenter() as VehiclePresenter).loadOrdersPage(
                    intent.getIntExtra("vehicle_id", 0),
                    1,
                    queryParams
                )
            }
            "w" -> {
                binding.secondTextView.text = getString(ResourceIdsFifth.management)
                (getPresenter() as VehiclePresenter).loadOrders(
                    intent.getIntExtra("vehicle_id", 0),
                    1,
                    queryParams
                )
            }
            "t" -> {
                binding.secondTextView.text = getString(ResourceIdsFifth.tire)
                (getPresenter() as VehiclePresenter).loadFilteredOrders(
                    intent.getIntExtra("vehicle_id", 0),
                    1,
                    queryParams
                )
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding7.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun showVehicleGroups(list: List<VehGroup>) {

    }

    override fun showVehicleDetail(vehicle: VehicleDetailResponse) {

    }

    override fun showGroupChanged() {

    }

    override fun showMessage(message: Any) {

    }

    override fun showVehicles(list: List<Vehicle>, count: Int) {

    }

    /**
     * Called once per requested page. Clearing loading here is what lets the scroll listener ask
     * for another page.
     */
    override fun showOrders(type: String, orders: List<OrderX>, count: String?) {
        binding.progressBar.visibility = View.GONE
        binding.secondProgressBar.visibility = View.GONE
        loading = false
        // The empty-state text shows only when no order has ever arrived. An empty later page
        // still goes through the rebuild below.
        if (this.orders.isEmpty() && orders.isEmpty()) {
            setVisible(binding.textView)
        } else {
            this.orders.addAll(orders)
            setVisible(binding.recyclerView)
            // A new adapter and layout manager on every page put the list back at its top. The
            // restore at the end of this method undoes that.
            val adapter = ServiceCarAdapter(this, this, type)
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            adapter.submitList(this.orders)
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Request the next page once the list has been scrolled to its end
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && this@ServiceCarDetail.orders.size >= 15 && !loading
                    ) {
                        // Reached only when the list can't scroll further down, scrolling has
                        // stopped, at least 15 orders are held and no page is pending. For
                        // example, a first page of 12 orders never leads to a second request.
                        scrollPosition = layoutManager.findLastVisibleItemPosition()
                        binding.recyclerView.setPadding(0, 0, 0, 40)
                        binding.secondProgressBar.visibility = View.VISIBLE
                        // Set before the request, so further idle events at the bottom do nothing
                        // until showOrders clears it.
                        loading = true
                        when (intent.getStringExtra("type")) {
                            "p" -> (getPresenter() as VehiclePresenter).loadOrdersPage(
                                intent.getIntExtra("vehicle_id", 0), nextPage++, queryParams
                            )
                            "w" -> (getPresenter() as VehiclePresenter).loadOrders(
                                intent.getIntExtra("vehicle_id", 0), nextPage++, queryParams
                            )
                            "t" -> (getPresenter() as VehiclePresenter).loadFilteredOrders(
                                intent.getIntExtra("vehicle_id", 0), nextPage++, queryParams
                            )
                        }
                    }
                }
            }.also { scrollListener = it })
            // Returns to the row that was last visible when the page was requested, such as index
            // 14 after a 15-row first page. Zero skips this, since the rebuilt list already starts
            // at the top.
            if (scrollPosition != 0) {
                layoutManager.scrollToPosition(scrollPosition)
            }
        }
    }

    override fun onOrderSelected(order: OrderX) {

    }

    override fun showEmpty() {

    }

    /**
     * Depends on the lateinit binding, so it works only after onCreate has run.
     */
    override fun getRootView(): View {
        return binding.root
    }
}
