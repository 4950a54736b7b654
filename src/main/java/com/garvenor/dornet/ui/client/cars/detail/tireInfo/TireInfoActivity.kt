package com.garvenor.dornet.ui.client.cars.detail.tireInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.data.api.model.ServiceTire
import com.garvenor.dornet.data.api.model.TireVehicle
import app.ui.binding.ListScreenBinding5
import app.renleto.ItemsView
import app.renleto.RenleToPresenter
import app.util.setVisible

/**
 * Shows the tire service history for a vehicle tire.
 *
 * ## Key Features
 * - Displays a paginated list of [ServiceTire] items loaded by the presenter.
 * - Loads the next page when the list is scrolled to its end.
 * - Adapts UI visibility based on data loading state and item count.
 *
 * ## View Bindings
 * Uses [ListScreenBinding5] to access:
 * - `recyclerView` - List of tire service records
 * - `progressBar` - Initial loading indicator
 * - `footer` - Pagination loading indicator
 * - `emptyText` - Displayed when no data is available
 * - `backButton` - Returns to previous screen
 * - `titleText` - Displays the tire text of the vehicle
 *
 * ## Lifecycle Summary
 * - `onCreate`: Loads the first page using the `tire` parcelable.
 * - [showItems]: Handles UI rendering with data or empty state.
 * - RecyclerView scroll listener: Triggers pagination when reaching list end.
 *
 * @see RenleToAdapter
 * @see ServiceTire
 * @see TireVehicle
 */
class TireInfoActivity : BaseTireInfoActivity(), ItemsView, RenleToAdapter.Callback {
    companion object {
        fun intentFor(context: Context, tire: TireVehicle): Intent {
            val intent = Intent(context, TireInfoActivity::class.java)
            // The key "tire" must match the one read in readVehicleFromIntent, or the screen gets
            // no vehicle.
            intent.putExtra("tire", tire)
            return intent
        }
    }

    // It contains a reference to the root layout and all child views, allowing access to them
    private lateinit var binding: ListScreenBinding5
    /**
     * Page 1 is requested in onCreate, so scroll paging starts at 2. Each scroll request sends the
     * current value and then advances it, so the requests go 2, 3, 4.
     */
    private var page = 2
    /**
     * Set when a page is requested and cleared in showItems, so idle events at the list end do not
     * request the same page twice.
     */
    private var isLoading = false
    /**
     * Holds every page received so far. Each call to showItems appends to it and hands the whole
     * list to a new adapter.
     */
    private val tireServices = ArrayList<ServiceTire>()
    /**
     * The position captured before a page request, passed to the layout manager after the next
     * rebuild. Zero means nothing to restore.
     */
    private var pendingScrollPosition = 0
    /**
     * Read from the intent only once. Callers dereference it with !!, so starting this screen
     * without the "tire" extra throws a NullPointerException.
     */
    private val vehicleLazy: TireVehicle? by lazy {
        readVehicleFromIntent()
    }

    /**
     * Reads the [TireVehicle] object from the activity's launch Intent.
     */
    private fun readVehicleFromIntent(): TireVehicle? {
        // Null when the activity was started without any extras.
        val extras = intent.extras ?: return null
        return extras.getParcelable("tire")
    }

    /**
     * binding is set only in onCreate, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): View = binding.root

    override fun showItems(list: List<*>) {
        binding.progressBar.visibility = View.GONE
        binding.footer.visibility = View.GONE
        isLoading = false
        // The empty text appears only when nothing has loaded yet. An empty later page leaves the
        // existing rows shown.
        if (tireServices.isEmpty() && list.isEmpty()) {
            binding.emptyText.setVisible()
            return
        }
        // The cast is unchecked because of type erasure. A non-ServiceTire element fails only when
        // it is read, so the presenter must pass only ServiceTire items.
        tireServices.addAll(list as List<ServiceTire>)
        binding.recyclerView.setVisible()
        // A fresh adapter and layout manager are built on every call, so the list starts from its
        // first row again.
        val adapter = RenleToAdapter(this, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setItems(this.tireServices)

        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Check if we are at the bottom and not already loading
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    // Only page once at least 15 items are loaded
                    tireServices.size >= 15 &&
                    !isLoading
                ) {

                    // 1. Capture the current position so we can restore it later
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Kept for the next showItems call, which rebuilds the list and then applies
                    // this position.
                    pendingScrollPosition = lastVisiblePosition

                    // 2. Add extra space at the bottom while the new data loads
                    binding.recyclerView.setPadding(0, 0, 0, 40)

                    binding.footer.setVisibility(View.VISIBLE)
                    // Set before the request so that further scroll events are ignored until
                    // showItems runs.
                    isLoading = true

                    getPresenter<RenleToPresenter>().loadTires(vehicleLazy!!.id.toInt(), page++)
                }
            }
        })

        // A captured position of 0 is skipped as well, since 0 is the "nothing pending" value.
        if (pendingScrollPosition != 0) layoutManager.scrollToPosition(pendingScrollPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the activity's layout using View Binding and set it as the content view.
        binding = ListScreenBinding5.inflate(layoutInflater)
        setContentView(binding.root)

        // This is the first read of the vehicle. A missing extra fails here before any load
        // starts.
        binding.titleText.text = vehicleLazy!!.getTireText(this)

        /// Load the first page of tire services for the current vehicle.
        getPresenter<RenleToPresenter>().loadTires(vehicleLazy!!.id.toInt(), 1)
        /// Set up back navigation button behavior (returns to previous screen).
        setupBackButton()
    }

    /**
     * Sets up the back-navigation button to call onBackPressed.
     */
    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }
}
