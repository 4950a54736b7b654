/*
 * Shows a paged list of unconfirmed client orders for one category and opens an order's details
 * when it is tapped. On every resume and on swipe-to-refresh, the collected orders are cleared and
 * page 1 is fetched from an OrdersViewModel scoped to the activity. Its onDataLoaded and onError
 * events come back through showOrders and showError. showOrders appends each page and rebuilds the
 * adapter and a scroll listener, which asks for the next page when the list reaches its end. The
 * page counter and loading flag, shared by these paths, allow one next-page request at a time and
 * let a failed page be requested again.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderAdapter
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderAdapter.OrderClickListener
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel.Companion as Events
import app.ui.binding.OrdersBinding
import app.navargs.ClientUnconfirmedOrdersFragmentArgs
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import app.util.setGone
import app.util.setVisible
import views.OrdersView

class ClientUnconfirmedOrdersFragment : Fragment(), OrdersView,
        OrderClickListener {

    companion object {
        /**
         * Positive direction for canScrollVertically, meaning toward the bottom of the list.
         */
        private const val SCROLL_DOWN = 1
        private const val FILTER_ORDERS_REQUEST = 123
    }
    private var _binding: OrdersBinding? = null
    /**
     * Throws IllegalStateException if read after onDestroyView has cleared _binding.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * True while a next-page request is outstanding; cleared by showOrders or showError.
     */
    private var loading = false
    /**
     * Kept across adapter rebuilds so a freshly appended page does not jump the list back to the
     * top.
     */
    private var lastVisiblePosition = 0
    /**
     * The ViewModel is owned by the host activity, so it outlives this fragment's view.
     */
    private val viewModel: OrdersViewModel by viewModels(ownerProducer = { requireActivity() })
    private var category = ""
    /**
     * Set to 2 wherever page 1 is requested: onResume and swipe refresh.
     */
    private var page = 2
    /**
     * Holds every order received since the last clear, across all pages.
     */
    private var orders = ArrayList<OrderX>()
    private val args: ClientUnconfirmedOrdersFragmentArgs by navArgs()

    /**
     * Passes the category as a navigation argument and sets the order's id on the generated
     * directions before navigating.
     */
    override fun onOrderClick(order: OrderX) {
        val passCategory = ClientUnconfirmedOrderFragmentDirections
                .toUnconfirmedOrderDetailsFragment(category)
        passCategory.orderId = order.orderId
        findNavController().navigate(passCategory)
    }

    override fun showOrders(list: List<OrderX>) {
        binding.progressBar.visibility = View.GONE
        binding.loadMoreProgress.visibility = View.GONE
        loading = false
        // The empty state shows only when nothing has been collected and the new page is also
        // empty; an empty later page keeps the existing list.
        if (orders.isEmpty() && list.isEmpty()) {
            binding.orderConfirmList.setGone()
            binding.nodata.setVisible()
            return
        }
        orders.addAll(list)
        binding.orderConfirmList.setVisible()
        // A new adapter with the whole accumulated list is built on each call.
        val unConfirmedOrderAdapter = UnConfirmedOrderAdapter(this, category)
        val layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false)
        binding.orderConfirmList.layoutManager = layoutManager
        binding.orderConfirmList.adapter = unConfirmedOrderAdapter
        unConfirmedOrderAdapter.setOrders(orders)
        // Without this, each rebuild would stack another listener and fire duplicate page
        // requests.
        binding.orderConfirmList.clearOnScrollListeners()
        binding.orderConfirmList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView,
            newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val canScroll = recyclerView.canScrollVertically(SCROLL_DOWN)
                // Load the next page once the list has been scrolled to its end
                if (canScroll.not() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // orders counts every item collected since the last clear, so paging starts
                    // only once at least 15 have arrived. The loading flag blocks another request
                    // until showOrders or showError runs and clears it.
                    if (orders.size >= 15 && loading.not()) {
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        // Bottom padding, in pixels, makes room below the last item.
                        binding.orderConfirmList.setPadding(0,0,0,40)
                        binding.loadMoreProgress.visibility = View.VISIBLE
                        loading = true
                        // Post-increment: after a reset page is 2, so the first scroll requests
                        // page 2 and leaves page at 3.
                        viewModel.fetchOrders(page++, category)
                    }
                }
            }
        })
        // Position 0 is skipped because a new adapter already starts at the top.
        if (lastVisiblePosition != 0) layoutManager.scrollToPosition(lastVisiblePosition)
    }

    override fun showError(error: Any?) {
        Log.e("ClientUnconfirmedOrderFragment", error.toString())
        // Undoes the increment of a failed next-page request; for example, a failed request for
        // page 3 sets page back from 4 to 3. A failed page-1 request has loading false and leaves
        // page at 2.
        if (loading) page--
        loading = false
        binding.progressBar.visibility = View.GONE
        binding.loadMoreProgress.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    private fun goBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun openMailBoxes(view: View) {
        startActivity(Intent(requireActivity(), MailBoxesActvity::class.java))
    }

    private fun openMailAddress(view: View) {
        startActivity(Intent(requireActivity(), MailAddressActivity::class.java))
    }

    private fun openFilter(view: View) {
        val intent = Intent(requireActivity(), FilterActivity::class.java)
                .putExtra("extra-category", category)
        startActivityForResult(intent, FILTER_ORDERS_REQUEST)
    }

    /**
     * Same reset as onResume; page starts at 2 because page 1 is fetched directly here.
     */
    private fun requestFirstPage() {
        orders.clear()
        page = 2
        viewModel.fetchOrders(1, category)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
    data: Intent?) {
        // A RESULT_OK result is consumed with no further action; any other result code goes to the
        // superclass.
        when (resultCode) {
            RESULT_OK -> {

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; binding must not be read until the next
        // onCreateView.
        _binding = null
    }

    override fun onError(throwable: Throwable?) {
        // Only logs; it does not touch the loading flag or the progress views.
        Log.e("ClientUnconfirmedOrderFragment", throwable?.message.toString())
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes, including on return from the details
        // screen.
        orders.clear()
        page = 2
        viewModel.fetchOrders(1, category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing category becomes an empty string.
        category = args.category.orEmpty()
        binding.imgFilter.setGone()
        binding.toolbarTitle.text = getString((ResourceIdsFifth.unconfirmedOrdersTitle))
        // Observers follow the view lifecycle; this one expects an ErrorEvent.
        viewModel.onError.observe(viewLifecycleOwner, { event ->
            showError((event as Events.ErrorEvent).message)
        })
        viewModel.onDataLoaded.observe(viewLifecycleOwner, { event ->
            event as Events.LoadedEvent
            // Items that are not OrderX are dropped before display.
            showOrders(event.orders.filterIsInstance<OrderX>())
            binding.swipeRefresh.isRefreshing = false
        })
        binding.swipeRefresh.setOnRefreshListener {
            requestFirstPage()
        }
        binding.swipeRefresh.setColorSchemeColors(resources.getColor(ColorIds.refreshColor))
        binding.backButton.setOnClickListener(::goBack)
        binding.mailBoxesButton.setOnClickListener(::openMailBoxes)
        binding.mailAddressButton.setOnClickListener(::openMailAddress)
        binding.imgFilter.setOnClickListener(::openFilter)
    }
}
