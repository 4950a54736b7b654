/*
 * Shows the "mail" group of points. It inflates a layout with a progress bar and a RecyclerView,
 * then tells an optional listener once its view exists. When onDataLoaded brings grouped points,
 * it hides the progress bar and lists them through PointListAdapter. A row tap logs an analytics
 * event and opens DetailActivity with the point, and an action tap opens ActionsDialog.
 */
package com.garvenor.dornet.ui.listwithoutroads.listpoints

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.ui.detail.ActionsDialog
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.list.ListPresenter
import com.garvenor.dornet.ui.list.ListView
import java.io.Serializable

class PointListFragment : AbstractBaseDialogFragment<ListView, ListPresenter>(),
    ListView, PointListAdapter.ItemClick, PointListAdapter.ActionClick {

    interface ListFragmentListener {
        fun onListFragmentReady()
    }

    /**
     * Set through setListener. It must be set before onViewCreated runs, or onListFragmentReady is
     * not called for this view.
     */
    private var listener: ListFragmentListener? = null
    /**
     * Sent to DetailActivity as is_user_auth. It starts true, and only showAuthView turns it
     * false; nothing here sets it back.
     */
    private var isUserRegistered = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_point_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onListFragmentReady()
    }

    /**
     * Must run after the view exists, or requireView throws. Each call builds a new adapter and
     * layout manager, which replace any earlier ones on the RecyclerView.
     */
    fun initViews(list: ArrayList<BaseModel>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.pointsList).visibility = View.VISIBLE
        val adapter = PointListAdapter(requireActivity(), this, this)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.pointsList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.pointsList).adapter = adapter
        adapter.setList(list)
    }

    override fun onDataLoaded(
        roadList: ArrayList<Road>,
        hashMap: HashMap<String, ArrayList<BaseModel>>
    ) {
        if (hashMap.isNotEmpty()) {
            // Only the "mail" group is shown. A non-empty map without that key makes the !! throw.
            initViews(hashMap["mail"]!!)
        } else {
            // An empty map only hides the progress bar, and no adapter is attached.
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    override fun onDriverServiceLoaded(response: DriverServiceResponse) {

    }

    override fun onActionClick(point: BaseModel) {
        val actionsDialog = ActionsDialog.newInstance(point)
        actionsDialog.show(requireFragmentManager(), "ActionsDialog")
    }

    override fun onItemClick(point: BaseModel) {
        val intent = Intent(activity, DetailActivity::class.java)
        val bundle = Bundle()
        // Each tap logs one SELECT_CONTENT event named navigate_to_point before the detail screen
        // starts.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point")
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        // The cast throws if the BaseModel instance is not Serializable.
        intent.putExtra(DetailActivity.EXTRA_MODEL, point as Serializable)
        intent.putExtra("is_user_auth", isUserRegistered)
        // This fragment always sends IS_MAIL as true.
        intent.putExtra(DetailActivity.IS_MAIL, true)
        startActivity(intent)
    }

    override fun onWashMessage(message: Message) {

    }

    fun setListener(listener: ListFragmentListener) {
        this.listener = listener
    }

    /**
     * Affects only detail screens opened after this call; the list on screen does not change.
     */
    fun showAuthView() {
        isUserRegistered = false
    }
}
