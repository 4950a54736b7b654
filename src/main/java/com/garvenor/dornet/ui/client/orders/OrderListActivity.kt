/*
 * Shows a paged list of orders for the category given in the launching intent, with each page
 * fetched through OrdersViewModel and shown in a RecyclerView. onCreate sets the title and
 * sections for the category and requests page 1. showOrders appends each page to the shared orders
 * list, rebuilds the adapter and adds a scroll listener that requests the next page. isLoading,
 * page and pendingScrollPosition pass state between that listener and showOrders. A filter result
 * arrives in onActivityResult, which resets the paging state, rebuilds queryParams and reloads
 * from page 1.
 */
package com.garvenor.dornet.ui.client.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.SavedFilter
import com.garvenor.dornet.ui.client.ClientActivity
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderAdapter
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity
import app.order2.OrderListView
import app.order2.OrdersViewModel
import app.resources.ResourceIdsFifth
import app.util.gone
import app.util.visible

class OrderListActivity : OrderBaseActivity(), OrderListView, OrderListAdapter.OrderClickListener,
    UnConfirmedOrderAdapter.OrderClickListener, OrderListAdapter.ParkClickListener {

    /**
     * Set when the scroll listener sends a next-page request and cleared in showOrders, so
     * reaching the bottom again while a page is pending sends no second request.
     */
    private var isLoading: Boolean = false
    /**
     * Last visible row recorded before a next-page request. showOrders scrolls back to it because
     * it installs a fresh adapter, which starts at the top. Zero means no restore, and it is also
     * the value after a filter reset.
     */
    private var pendingScrollPosition: Int = 0
    /**
     * Null until a filter result arrives; after that it is handed back to FilterActivity with each
     * launch.
     */
    private var filter: SavedFilter? = null
    private var category: String = ""
    /**
     * Next page for the scroll listener to request. It starts at 2 because onCreate and filter
     * reloads already ask for page 1. The post-increment sends the current value, so the first
     * scroll request sends 2 and leaves 3.
     */
    private var page: Int = 2

    /**
     * Holds every order received since the last reset; the adapter is always given this whole
     * list, not just the latest page.
     */
    private val orders = ArrayList<OrderX>()

    /**
     * Sent with every loadOrders call. It always holds sort_type and gains filter keys only after
     * a filter result.
     */
    private val queryParams: HashMap<String, String> = HashMap()
    private lateinit var vb: ListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ListBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // The non-null assertion throws if the intent lacks EXTRA_CATEGORY, so every caller must
        // supply it.
        category = intent.getStringExtra(EXTRA_CATEGORY)!!
        queryParams["sort_type"] = "desc"

        // A category not listed here keeps the layout's default title and visibility. Only "s"
        // hides the unconfirmed-orders entry.
        when (category) {
            "s" -> {
                vb.conststraintUnconfirmed.gone()
                vb.titleText.text = getString(ResourceIdsFifth.store)
            }
            "m" -> {
                vb.contentLayout.visibility = View.VISIBLE
                vb.titleText.text = getString(ResourceIdsFifth.messages)
            }
            "e" -> {
                vb.conststraintUnconfirmed.visible()
                vb.titleText.text = getString(ResourceIdsFifth.ewasteorder)
            }
            "p" -> {
                vb.titleText.text = getString(ResourceIdsFifth.orJob)
            }
            "w" -> {
                vb.conststraintUnconfirmed.visible()
                vb.titleText.text = getString(ResourceIdsFifth.order)
            }
            "r" -> {
                vb.conststraintUnconfirmed.visible()
                vb.titleText.text = getString(ResourceIdsFifth.racing)
            }
            "t" -> {
                vb.conststraintUnconfirmed.visible()
                vb.titleText.text = getString(ResourceIdsFifth.towing)
            }
            "store" -> {
                vb.conststraintUnconfirmed.visible()
                vb.titleText.text = getString(ResourceIdsFifth.storeDisposal)
            }
        }
        getPresenter<OrdersViewModel>().loadOrders(
            1,
            category,
            queryParams
        )

        vb.secondImage.setOnClickListener {
            onBackPressed()
        }
        vb.secondCard.setOnClickListener {
            val i = Intent(this, MailBoxesActvity::class.java)
            startActivity(i)
        }
        vb.firstCard.setOnClickListener {
            val i = Intent(this, MailAddressActivity::class.java)
            startActivity(i)

        }
        // Request code 123 is the one onActivityResult checks before applying a filter.
        vb.fourthImage.setOnClickListener {
            val intent = Intent(this, FilterActivity::class.java)
            if (filter != null) {
                intent.putExtra("filter", filter)
            }
            intent.putExtra(EXTRA_CATEGORY, category)
            startActivityForResult(intent, 123)

        }
        vb.conststraintUnconfirmed.setOnClickListener {
            val i = Intent(this@OrderListActivity, UnConfirmedOrderListActivity::class.java)
            i.putExtra(EXTRA_CATEGORY, category)
            startActivity(i)
        }
    }

    override fun getRootView(): View = vb.root

    /**
     * Opens the detail screen with is_confirm true; onParkClick and onOrderClick2 send false for
     * the same order id.
     */
    override fun onOrderClick(order: OrderX) {
        val intent = Intent(this, OrderDetail::class.java)
        intent.putExtra(EXTRA_CATEGORY, category)
        intent.putExtra("order_id", order.orderId)
        intent.putExtra("is_confirm", true)
        startActivity(intent)
    }

    override fun onParkClick(point: OrderX) {
        val i = Intent(this@OrderListActivity, OrderDetail::class.java)
        i.putExtra(EXTRA_CATEGORY, category)
        i.putExtra("order_id", point.orderId)
        i.putExtra("is_confirm", false)
        startActivity(i)
    }

    override fun showOrders(list: List<OrderX>) {
        vb.primaryProgress.visibility = View.GONE
        vb.secondaryProgress.visibility = View.GONE
        isLoading = false
        // The empty state appears only when nothing has accumulated, so an empty later page leaves
        // the existing rows on screen.
        if (orders.isEmpty() && list.isEmpty()) {
            vb.nodata.visible()
            vb.orderList.gone()
        } else {
            orders.addAll(list)
            vb.nodata.gone()
            vb.orderList.visibility = View.VISIBLE
            // A new adapter and layout manager are created on every delivered page, which is why
            // the scroll position has to be restored below.
            val adapter = OrderListAdapter(this, category, this)
            val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            vb.orderList.layoutManager = mLayoutManager
            vb.orderList.adapter = adapter
            adapter.setItems(orders)
            // Loads the next page once the list is scrolled to its end
            vb.orderList.clearOnScrollListeners()
            vb.orderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the list is at its bottom. Waiting for
                    // the idle state fires this once per scroll rather than during motion.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A list holding fewer than 15 orders never requests more pages.
                        if (orders.size >= 15) {
                            if (!isLoading) {
                                pendingScrollPosition = mLayoutManager.findLastVisibleItemPosition()
                                // Bottom padding makes room for the secondary progress indicator
                                // shown during the request.
                                vb.orderList.setPadding(0, 0, 0, 40)
                                vb.secondaryProgress.visibility = View.VISIBLE
                                isLoading = true
                                getPresenter<OrdersViewModel>().loadOrders(
                                    page++,
                                    category,
                                    queryParams
                                )
                            }
                        }
                    }
                }

            })
            if (pendingScrollPosition != 0)
                mLayoutManager.scrollToPosition(pendingScrollPosition)
        }
    }

    override fun onOrderClick2(order: OrderX) {
        val intent = Intent(this, OrderDetail::class.java)
        intent.putExtra(EXTRA_CATEGORY, category)
        intent.putExtra("order_id", order.orderId)
        intent.putExtra("is_confirm", false)
        startActivity(intent)
    }

    /**
     * Results other than RESULT_OK go to super. An OK result with code 123 and data replaces the
     * filter and restarts paging.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            if (requestCode == 123 && data != null) {
                if (vb.orderList.adapter != null) {
                    val orderListAdapter: OrderListAdapter =
                        vb.orderList.adapter as OrderListAdapter
                    orderListAdapter.setItems(orders)
                }
                vb.nodata.gone()
                // Rebuilding the params from scratch drops keys from an earlier filter that the
                // new result leaves out; sort_type is put back.
                queryParams.clear()
                queryParams["sort_type"] = "desc"
                orders.clear()
                pendingScrollPosition = 0
                // Reset to 2 because the reload below fetches page 1 itself.
                page = 2
                // A fresh SavedFilter receives only the fields present in this result.
                filter = SavedFilter()
                // -1 is the absent marker, so a missing vehicle_id adds no key to the query.
                if (data.getIntExtra("vehicle_id", -1) != -1) {
                    filter!!.vehicleTypeId = data.getIntExtra("vehicle_id", -1)
                    queryParams["vehicle_type_id"] =
                        data.getIntExtra("vehicle_id", -1).toString()
                }
                if (data.getIntExtra("veh_group_id", -1) != -1) {
                    filter!!.vehGroupId = data.getIntExtra("veh_group_id", -1)
                    queryParams["veh_group_id"] =
                        data.getIntExtra("veh_group_id", -1).toString()
                }
                // A missing or empty date is skipped, so it adds no bound to the query.
                if (!data.getStringExtra("start_date").isNullOrEmpty()) {
                    filter!!.startDate = data.getStringExtra("start_date")
                    queryParams["start_date"] =
                        data.getStringExtra("start_date")!!
                }
                if (!data.getStringExtra("end_date").isNullOrEmpty()) {
                    filter!!.endDate = data.getStringExtra("end_date")
                    queryParams["end_date"] =
                        data.getStringExtra("end_date")!!
                }
                vb.primaryProgress.visibility = View.VISIBLE
                getPresenter<OrdersViewModel>().loadOrders(
                    1,
                    category,
                    queryParams
                )
            }
        }
    }

    /**
     * After super handles back, this opens ClientActivity with CLEAR_TOP and NEW_TASK and
     * finishes, so back leads to the home screen. The secondImage click also comes through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val homeIntent = Intent(this, ClientActivity::class.java)
        homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(homeIntent)
        finish()

    }

    companion object {
        /**
         * Intent key for the category, read here and passed on to the filter, detail and
         * unconfirmed-order screens.
         */
        const val EXTRA_CATEGORY = "extra-category"
    }

}
