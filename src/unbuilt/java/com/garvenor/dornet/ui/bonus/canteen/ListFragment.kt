/*
 * Shows the canteen list page, inflating a layout that holds a progress bar and a list. Once its
 * view exists, it tells its listener it is ready, which starts the load. When the data arrives,
 * the progress bar is hidden and the list is filled. Tapping an item's action opens an
 * ActionsDialog built from that canteen.
 */
package com.garvenor.dornet.ui.bonus.canteen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Canteen
import com.garvenor.dornet.data.api.model.CanteenModel
import com.garvenor.dornet.ui.bonus.adapter.CanteenAdapter
import com.garvenor.dornet.ui.detail.ActionsDialog
import kotlinx.android.synthetic.main.fragment_point_list.view.*

class ListFragment : AbstractBaseDialogFragment<CanteensView, CanteensPresenter>(), CanteensView {

    private lateinit var canteenAdapter: CanteenAdapter
    // Set by the host when it attaches; if it is never set, this page triggers no load.
    private var listener: ListFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_point_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Signalling only after the view exists means requireView has a view by the time the
        // canteen data comes back.
        listener?.onListFragmentReady()
    }

    // Each call replaces the layout manager and the adapter, so a second delivery rebuilds the
    // list instead of adding to it. requireView throws if this runs before the view exists or
    // after it is destroyed.
    override fun onGetCanteenListSuccess(canteenModel: CanteenModel) {
        requireView().progressBar.visibility = View.GONE
        requireView().pointsList.visibility = View.VISIBLE

        requireView().pointsList.layoutManager = LinearLayoutManager(requireContext())
        canteenAdapter = CanteenAdapter(
            canteenModel.canteens,
            object : CanteenAdapter.CanteenAdapterListener {
                override fun onActionClicked(canteen: Canteen) {
                    // The canteen's name, address, phone, coordinates and road are copied into a
                    // BaseModel for the shared dialog, with blank values for the first field, icon
                    // and description.
                    val model = BaseModel(
                        "",
                        canteen.name,
                        canteen.address,
                        canteen.phone,
                        canteen.lattitude,
                        canteen.longtitude,
                        canteen.road,
                        icon = "",
                        description = ""
                    )
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment; its tag is this fragment's toString.
                    ActionsDialog.newInstance(model)
                        .show(childFragmentManager, toString())
                }
            })
        requireView().pointsList.adapter = canteenAdapter
        requireView().pointsList.isNestedScrollingEnabled = false
    }

    fun setListener(listener: ListFragmentListener) {
        this.listener = listener
    }

    interface ListFragmentListener {
        fun onListFragmentReady()
    }
}
