package app.points

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BaseDialogFragment
import app.parkinglist.ListPresenter
import app.parkinglist.RoadDataCallback
import app.ui.binding.RecyclerListBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.detail.PlaceDetailDialog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fragment responsible for displaying a list of navigational points
 * ("mail" entries) using a RecyclerView.
 *
 * Implements [RoadDataCallback] to receive updated road-related data.
 */
class PointListFragment :
    BaseDialogFragment<RoadDataCallback, ListPresenter, RecyclerListBinding>(),
    RoadDataCallback,
    PointListAdapter.PointClickListener,
    PointListAdapter.PointDetailListener {

    private var readyListener: OnViewReadyListener? = null
    /**
     * Starts as true, and no method in this class sets it back to true after disableUserAuth.
     */
    private var isUserAuthenticated = true

    /**
     * Inflates the view binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerListBinding {
        return RecyclerListBinding.inflate(inflater, container, false)
    }

    /**
     * Shows a detail dialog for a selected point.
     */
    override fun onDetailClicked(point: BaseModel) {
        // requireFragmentManager throws if the fragment is not attached when the detail button is
        // clicked.
        PlaceDetailDialog
            .newInstance(point)
            .show(requireFragmentManager(), PlaceDetailDialog::class.java.simpleName)
    }

    /**
     * Navigates to the DetailActivity when a point is selected.
     */
    override fun onPointClicked(point: BaseModel) {
        val intent = Intent(getActivity(), DetailActivity::class.java)

        // Logging selection event
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point")
            }
        )

        // putExtra accepts point only as a Parcelable or Serializable, so BaseModel must be one of
        // those. The receiver must read the same key names.
        intent.run {
            putExtra("extra-model", point)
            // The flag is read at click time. Calling disableUserAuth later does not change an
            // activity that has already started.
            putExtra("is_user_auth", isUserAuthenticated)
            putExtra("is_mail", true)
        }

        startActivity(intent)
    }

    /**
     * Shows the list of points once the view is fully ready.
     */
    fun showMail(list: CopyOnWriteArrayList<Any>) {
        whenViewReady { setupList(list, it) }
    }

    /**
     * Sets a callback to notify when the view is ready.
     */
    fun setReadyListener(listener: OnViewReadyListener) {
        readyListener = listener
    }

    /**
     * Marks the user as not authenticated for the detail screen.
     */
    fun disableUserAuth() {
        isUserAuthenticated = false
    }

    /**
     * Callback triggered when road data is loaded.
     * Waits until the UI is ready to process it.
     */
    override fun onRoadDataLoaded(roadList: ArrayList<Any>, hashMap: ConcurrentHashMap<String, Any>) {
        // roadList is ignored; only the map is used.
        whenViewReady { handleMail(hashMap, it) }
    }

    /**
     * Called after the view is created. If a readyListener is set, it will be notified.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the listener is told only once the view exists.
        readyListener?.onViewReady()
    }

    /**
     * Initializes the RecyclerView with the adapter and populates it with data.
     */
    private fun setupList(mailList: CopyOnWriteArrayList<Any>, binding: RecyclerListBinding) {
        binding.progress.visibility = View.GONE
        binding.list.visibility = View.VISIBLE

        // Each call builds a new adapter and layout manager, so a repeated showMail replaces the
        // list and resets the scroll position.
        val adapter = PointListAdapter(requireActivity(), this, this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        adapter.updatePoints(mailList)
    }

    /**
     * Handles processed mail data and updates the list accordingly.
     */
    private fun handleMail(dataMap: ConcurrentHashMap<String, Any>, binding: RecyclerListBinding) {
        // A non-empty map must hold "mail" as a CopyOnWriteArrayList. If the key is missing, !!
        // throws NullPointerException, and any other value type fails the cast.
        if (dataMap.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val mailList = dataMap["mail"]!! as CopyOnWriteArrayList<Any>
            // Goes through showMail and whenViewReady again. The binding passed in is only used in
            // the empty branch.
            showMail(mailList)
        } else {
            // With an empty map, only the progress view is hidden; the list keeps its current
            // visibility.
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Interface to notify when the fragment's view is ready.
     */
    interface OnViewReadyListener {
        fun onViewReady()
    }
}
