/*
 * Shows a paged list of orders for the category given in the navigation arguments. Errors and
 * loaded pages arrive through two view-model observers. Each delivered page is appended to
 * `orders`, and the whole list, without duplicate order ids, goes to a newly built adapter. A
 * scroll listener requests the next page when the list rests at its end; `page` and `loadingMore`
 * tie that request to `showOrders` and `handleError`. Swipe refresh and the filter result clear
 * the list, set `page` back to 2 and request page 1 again. The filter result also rebuilds the
 * query parameters.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navargs.ClientOrdersFragmentArgs
import app.order2.OrderListView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth
import app.ui.binding.ListBinding
import app.util.gone
import app.util.visible
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.SavedFilter
import com.garvenor.dornet.ui.client.orders.OrderListAdapter
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderAdapter
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2
import com.garvenor.dornet.ui.webview.EvacuationWebView

/**
 * Serves as the view for `OrdersViewModel2` results and as the click listener for both order
 * adapters. Every click handler either navigates or starts another activity.
 */
class ClientOrdersFragment : HiltClientOrdersFragment(), OrderListView, UnConfirmedOrderAdapter.OrderClickListener,
    OrderListAdapter.OrderClickListener, OrderListAdapter.ParkClickListener {
    private val navArgs by navArgs<ClientOrdersFragmentArgs>()
    private val ordersViewModel: OrdersViewModel2 by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so it is the instance the activity's other
     * users see. Only `phone` is read here.
     */
    private val sharedViewModel: ClientViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Page 1 is requested in onViewCreated, on refresh and on a filter result (the last two set
     * this back to 2), so the first scroll-triggered request after each uses page 2 and each later
     * one the next number.
     */
    private var page: Int = 2
    /**
     * Holds every page delivered since the last reset, in arrival order, and may hold the same
     * order id more than once. Its size, duplicates included, is what the scroll listener compares
     * with 15.
     */
    private val orders: MutableList<OrderX> = mutableListOf<OrderX>()
    /**
     * Stays null until a filter result arrives. From then on it is sent to the filter screen as
     * the "filter" extra.
     */
    private var savedFilter: SavedFilter? = null
    private var category = ""
    /**
     * Always contains sort_type=desc after onViewCreated; the filter result clears it and puts
     * that key back before adding its own.
     */
    private var queryParams: HashMap<String, String> = HashMap()
    /**
     * The last visible row recorded when a next page is requested. Because showOrders installs a
     * new adapter and layout manager, it scrolls back here; 0 means no scroll.
     */
    private var pendingScrollPosition: Int = 0
    /**
     * True only while a scroll-triggered page request is outstanding.
     */
    private var loadingMore: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ListBinding = ListBinding.inflate(inflater, container, false)
        _binding2 = binding
        return requireBinding().root
    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var _binding2: ListBinding? = null

    private fun requireBinding(): ListBinding {
        return _binding2!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding2 = null
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so no event reaches handleError or
        // handleOrdersLoaded after the binding is cleared. Each value is cast to the expected
        // event class, and any other type would throw.
        ordersViewModel.onError.observe(viewLifecycleOwner) { handleError(it as OrdersViewModel2.OrdersViewModelCompanion.OrdersError) }
        ordersViewModel.onDataLoaded.observe(viewLifecycleOwner) { handleOrdersLoaded(it as OrdersViewModel2.OrdersViewModelCompanion.OrdersLoaded) }

        // A missing category becomes "", which matches no branch below, so the layout's default
        // title, image and visibilities stay.
        category = navArgs.category.orEmpty()
        queryParams["sort_type"] = "desc"

        // Sets the header for each known category. "m" alone shows contentLayout and hides both
        // progress bars, and refreshOrders does nothing for "m" except stop the spinner.
        when (category) {
            "t" -> {
                requireBinding().conststraintUnconfirmed.visible()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryT)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryT)
            }

            "w" -> {
                requireBinding().conststraintUnconfirmed.visible()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryW)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryW)
            }

            "r" -> {
                requireBinding().conststraintUnconfirmed.visible()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryR)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryR)
            }

            "e" -> {
                requireBinding().conststraintUnconfirmed.visible()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryE)
                requireBinding().buttonEvacuationMakeOrder.visible()
                // Only category "e" shows the button that opens the evacuation web view.
                requireBinding().buttonEvacuationMakeOrder.setOnClickListener(::openEvacuationWebView)
            }

            "s" -> {
                requireBinding().conststraintUnconfirmed.gone()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryS)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryS)
            }

            "store" -> {
                requireBinding().conststraintUnconfirmed.visible()
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryStore)
            }

            "p" -> {
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryP)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryP)
            }

            "m" -> {
                requireBinding().contentLayout.visibility = View.VISIBLE
                requireBinding().titleText.text = getString(ResourceIdsFifth.titleCategoryM)
                requireBinding().thirdImage.setImageResource(DrawableIds.iconCategoryM)
                requireBinding().primaryProgress.visibility = View.GONE
                requireBinding().secondaryProgress.visibility = View.GONE
            }
        }

        // Page 1 is requested here with no scroll state set, so the first delivery goes through
        // showOrders with `orders` empty.
        ordersViewModel.loadOrders(1, category, queryParams)

        requireBinding().swipeRefresh.setOnRefreshListener { refreshOrders() }
        requireBinding().swipeRefresh.setColorSchemeColors(resources.getColor(ColorIds.swipeRefreshColor))

        with(requireBinding()) {
            actionButton.setOnClickListener(::openClientLimits)
            secondImage.setOnClickListener(::navigateBack)
            secondCard.setOnClickListener(::openMailBoxes)
            firstCard.setOnClickListener(::openMailAddress)
            imgFilter.setOnClickListener(::openFilter)
            conststraintUnconfirmed.setOnClickListener(::openUnconfirmedOrders)
        }
    }

    private fun openClientLimits(view: View) {
        val action = ClientOrdersFragmentDirections.toClientLimitsFragment(
            category,
        )
        findNavController().navigate(action)
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun openMailBoxes(view: View) {
        startActivity(Intent(requireActivity(), MailBoxesActvity::class.java))
    }

    private fun openMailAddress(view: View) {
        startActivity(Intent(requireActivity(), MailAddressActivity::class.java))
    }

    /**
     * Request code 123 is the one onActivityResult matches to apply a filter result.
     */
    private fun openFilter(view: View) {
        val intent = Intent(requireActivity(), FilterActivity::class.java)
        savedFilter?.let { intent.putExtra("filter", it) }
        intent.putExtra("extra-category", category)
        startActivityForResult(intent, 123)
    }

    private fun openUnconfirmedOrders(view: View) {
        val action = ClientOrdersFragmentDirections.toClientUnconfirmedOrderFragment(
            category
        )
        findNavController().navigate(action)
    }

    /**
     * The detail screen receives the category, the order id and is_confirm. This handler sends
     * true, while onParkClick and onOrderClick2 send false.
     */
    override fun onOrderClick(order: OrderX) {
        val intent = Intent(requireActivity(), OrderDetail::class.java)
        intent.putExtra("extra-category", category)
        intent.putExtra("order_id", order.orderId)
        intent.putExtra("is_confirm", true)
        startActivity(intent)
    }

    override fun onParkClick(point: OrderX) {
        val intent = Intent(requireActivity(), OrderDetail::class.java)
        intent.putExtra("extra-category", category)
        intent.putExtra("order_id", point.orderId)
        intent.putExtra("is_confirm", false)
        startActivity(intent)
    }

    /**
     * Only logs; nothing on screen changes.
     */
    override fun onError(throwable: Throwable?) {
        Log.e("ClientOrdersFragment", throwable?.message.toString())
    }

    /**
     * Worked case: page 1 brings 15 orders, so `orders` reaches 15 and the scroll listener may
     * later request page 2. If page 1 brings 10 orders, the 15 threshold is never met and no
     * further page is ever requested. An empty page after earlier ones falls through and
     * redisplays the existing rows.
     */
    override fun showOrders(listOrder: List<OrderX>) {
        requireBinding().imgFilter.visible()
        requireBinding().primaryProgress.visibility = View.GONE
        requireBinding().secondaryProgress.visibility = View.GONE
        loadingMore = false

        if (orders.isEmpty() && listOrder.isEmpty()) {
            requireBinding().nodata.visible()
            requireBinding().orderList.gone()
            return
        }

        orders.addAll(listOrder)
        requireBinding().nodata.gone()
        requireBinding().orderList.visibility = View.VISIBLE

        // A new adapter and layout manager are attached on every delivery, which resets the scroll
        // position; pendingScrollPosition restores it below.
        val listAdapter = OrderListAdapter(this, category, this)
        val orderLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        with(requireBinding().orderList) {
            layoutManager = orderLayoutManager
            adapter = listAdapter
        }

        // distinctBy keeps the first occurrence of each orderId, so rows repeated across
        // overlapping pages appear once, though `orders` keeps the duplicates.
        listAdapter.setItems(
            orders.distinctBy { it.orderId }
        )

        // Load the next page once the list is scrolled to its end
        requireBinding().orderList.clearOnScrollListeners()
        requireBinding().orderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only when nothing is left below. Requiring the
                // idle state as well fires the request once the fling has stopped at the end, not
                // while dragging.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                    && orders.size >= 15 && !loadingMore
                ) {
                    pendingScrollPosition = orderLayoutManager.findLastVisibleItemPosition()
                    // Adds 40 px of bottom padding on the list when the secondary progress bar is
                    // shown for the next page.
                    requireBinding().orderList.setPadding(0, 0, 0, 40)
                    requireBinding().secondaryProgress.visibility = View.VISIBLE
                    // Set before the request and cleared in showOrders or handleError, so further
                    // idle-at-bottom events are ignored until a page is delivered or fails.
                    loadingMore = true
                    // The request uses the current number and then increments it. With page at 2,
                    // it asks for page 2 and leaves 3 for the next scroll.
                    ordersViewModel.loadOrders(page++, category, queryParams)
                }
            }
        })

        // Runs after the new scroll listener is attached. Position 0 is skipped because the fresh
        // layout manager already starts there.
        if (pendingScrollPosition != 0) {
            orderLayoutManager.scrollToPosition(pendingScrollPosition)
        }
    }

    override fun onOrderClick2(order: OrderX) {
        val intent = Intent(requireActivity(), OrderDetail::class.java)
        intent.putExtra("extra-category", category)
        intent.putExtra("order_id", order.orderId)
        intent.putExtra("is_confirm", false)
        startActivity(intent)
    }

    override fun showError(data: Any?) {
        Log.e("ClientOrdersFragment", data.toString())
    }

    private fun handleError(error: OrdersViewModel2.OrdersViewModelCompanion.OrdersError) {
        // Undoes the increment only for a failed scroll request. Example: page 3 was requested,
        // leaving 4; the failure sets it back to 3, so the next scroll retries page 3.
        if (loadingMore) page--
        loadingMore = false
        requireBinding().primaryProgress.visibility = View.GONE
        requireBinding().secondaryProgress.visibility = View.GONE
        requireBinding().swipeRefresh.isRefreshing = false
        showError(error.message)
    }

    /**
     * Stops the swipe spinner for any delivery, whether it came from refresh, a filter or a
     * scroll.
     */
    private fun handleOrdersLoaded(event: OrdersViewModel2.OrdersViewModelCompanion.OrdersLoaded) {
        requireBinding().swipeRefresh.isRefreshing = false
        showOrders(event.orders)
    }

    private fun refreshOrders() {
        // The list is cleared before the request so the page-1 result replaces it rather than
        // being appended.
        if (category != "m") {
            orders.clear()
            page = 2
            ordersViewModel.loadOrders(1, category, queryParams)
        } else {
            requireBinding().swipeRefresh.isRefreshing = false
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only RESULT_OK with request code 123 and non-null data is handled. A RESULT_OK with any
        // other code, such as the 0 used for the web view, is ignored, and other result codes go
        // to super.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    if (data != null) {

                        if (requireBinding().orderList.adapter != null) {
                            (requireBinding().orderList.adapter as OrderListAdapter).setItems(this.orders)
                        }
                        requireBinding().nodata.gone()
                        queryParams.clear()
                        queryParams["sort_type"] = "desc"
                        page = 2
                        this.orders.clear()
                        // A fresh SavedFilter replaces the old one, so criteria missing from this
                        // result are dropped. An int of -1, or a null or empty date, counts as
                        // absent. Example: vehicle_id 4 and no dates give query parameters
                        // sort_type=desc and vehicle_type_id=4.
                        savedFilter = SavedFilter()
                        if (data.getIntExtra("vehicle_id", -1) != -1) {
                            savedFilter?.vehicleTypeId = data.getIntExtra("vehicle_id", -1)
                            queryParams["vehicle_type_id"] =
                                data.getIntExtra("vehicle_id", -1).toString()
                        }
                        if (data.getIntExtra("veh_group_id", -1) != -1) {
                            savedFilter?.vehGroupId = data.getIntExtra("veh_group_id", -1)
                            queryParams["veh_group_id"] =
                                data.getIntExtra("veh_group_id", -1).toString()
                        }

                        if (!data.getStringExtra("start_date")
                            .isNullOrEmpty()
                        ) {
                            savedFilter?.startDate = data.getStringExtra("start_date")
                            queryParams["start_date"] = data.getStringExtra("start_date")!!
                        }
                        if (!data.getStringExtra("end_date")
                            .isNullOrEmpty()
                        ) {
                            savedFilter?.endDate = data.getStringExtra("end_date")
                            queryParams["end_date"] = data.getStringExtra("end_date")!!
                        }

                        // The primary progress bar is hidden again by showOrders or handleError
                        // once the page-1 request answers.
                        requireBinding().primaryProgress.visibility = View.VISIBLE
                        ordersViewModel.loadOrders(1, category, queryParams)
                    }
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes the phone from the activity-scoped view model. The request code 0 is not among those
     * onActivityResult handles.
     */
    private fun openEvacuationWebView(view: View) {
        val intent = Intent(requireActivity(), EvacuationWebView::class.java)
            .putExtra("client_phone", sharedViewModel.phone)
        startActivityForResult(intent, 0)
    }
}
