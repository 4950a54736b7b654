package app.map2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.PlaceDetailDialog
import com.garvenor.dornet.ui.list.mapfragment.CustomClusterRenderer
import com.garvenor.dornet.ui.list.mapfragment.MapItem
import com.garvenor.dornet.ui.viewmodels.ListViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

/**
 * The map page of the list screen (named by the first commit as app.map2.MapFragment and map.MapFragment, written
 * nowhere; written from its callers: ResultsPagerAdapter, ListActivity, the graph's injectMapFragment). It hosts
 * Google Maps' own fragment and puts the category's points on it as MapItems, drawn by CustomClusterRenderer with
 * the loaded category's pins; a tapped point opens as a tapped row of the list does. Where Play services are
 * missing the map never gets ready, so the page says how many points the list holds and the screen goes on: the
 * list loads as soon as this page's view exists (README).
 */
class MapFragment : Fragment() {

    interface MapListener {
        fun onReady()
    }

    interface MapFragmentListener : MapListener

    private var listener: MapListener? = null
    private var showSwipe: (() -> Unit)? = null
    private var hideSwipe: (() -> Unit)? = null
    private var displayEnabled = true
    private var clusterManager: ClusterManager<MapItem>? = null
    private var points: List<BaseModel> = emptyList()
    private var state: TextView? = null
    private val listViewModel: ListViewModel by activityViewModels()

    fun setListener(listener: MapListener) {
        this.listener = listener
    }

    fun setSwipeButtonActions(show: () -> Unit, hide: () -> Unit) {
        showSwipe = show
        hideSwipe = hide
    }

    fun disableDisplay() {
        displayEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.id = R.id.mapFragmentRoot
        val mapContainer = FrameLayout(requireContext())
        mapContainer.id = R.id.mapFragmentContainer
        root.addView(mapContainer, FrameLayout.LayoutParams(-1, -1))
        state = TextView(requireContext()).also {
            it.id = R.id.mapFragmentState
            it.gravity = Gravity.CENTER
            root.addView(it, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragmentContainer) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.mapFragmentContainer, it).commitNow()
            }
        mapFragment.getMapAsync { googleMap ->
            // A map that comes back after the page left (its list recreated) is not this page's
            if (!isAdded) return@getMapAsync
            val manager = ClusterManager<MapItem>(requireContext(), googleMap)
            manager.renderer = CustomClusterRenderer(requireContext(), googleMap, manager, arguments?.getString(ARG_LOAD_ACTION))
            manager.setOnClusterItemClickListener { openPoint(it) }
            googleMap.setOnCameraIdleListener(manager)
            googleMap.setOnMarkerClickListener(manager)
            googleMap.setOnMapClickListener { listViewModel.clearSelectedMapItem(); showSwipe?.invoke() }
            clusterManager = manager
            showPoints()
        }
        listViewModel.roadsLiveData.observe(viewLifecycleOwner) { event ->
            if (event is ListViewModel.Companion.RoadsLoaded) {
                points = event.hashMap.values.flatMap { it as Collection<*> }.filterIsInstance<BaseModel>()
                showPoints()
            }
        }
        listener?.onReady()
    }

    private fun showPoints() {
        val shown = if (displayEnabled) points else emptyList()
        state?.text = getString(R.string.map_points_count, shown.size)
        val manager = clusterManager ?: return
        manager.clearItems()
        manager.addItems(shown.mapNotNull { point ->
            val lat = point.latitude.toDoubleOrNull() ?: return@mapNotNull null
            val lon = point.longitude.toDoubleOrNull() ?: return@mapNotNull null
            MapItem(LatLng(lat, lon), point.name ?: "", point.road ?: "", point)
        })
        manager.cluster()
    }

    // As the list's row: the point's card, over the map.
    private fun openPoint(item: MapItem): Boolean {
        hideSwipe?.invoke()
        listViewModel.selectMapItem(item)
        PlaceDetailDialog.newInstance(item.baseModel).show(parentFragmentManager, PlaceDetailDialog::class.java.simpleName)
        return true
    }

    companion object {
        private const val ARG_LOAD_ACTION = "load_action"

        fun newInstance(loadAction: String?): MapFragment = MapFragment().apply {
            arguments = Bundle().apply { putString(ARG_LOAD_ACTION, loadAction) }
        }
    }
}
