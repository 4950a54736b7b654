/*
 * Shows canteens as clustered markers on a Google map inside a dialog fragment and links the
 * device location to that map. The presenter delivers a CanteenModel through
 * onGetCanteenListSuccess, and addItems feeds it into the ClusterManager that setupClusterer
 * builds once onMapReady has stored the map in mMap. Location follows two paths. onStart
 * subscribes to requestLocationInBackground, which asks for permission through RxPermissions and
 * then streams fixes from locationProvider. onMapReady calls checkMapPermissions, which asks to
 * turn device location on, enables the my-location layer, or requests permission through
 * XXPermissions. mMap is null until onMapReady, so the safe calls made before then do nothing.
 * Tapping a marker fills an info panel whose buttons open DetailActivity or RouteDialog.
 */
package com.garvenor.dornet.ui.bonus.canteen

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.garvenor.dornet.Application
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Canteen
import com.garvenor.dornet.data.api.model.CanteenModel
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.detail.RouteDialog
import com.garvenor.dornet.utils.makeGone
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

class MapCanteenFragment : AbstractBaseDialogFragment<CanteensView, CanteensPresenter>(), OnMapReadyCallback, CanteensView {

    /**
     * Tells a host that the map is set up. onMapReady calls onMapFragmentReady last, after the
     * clusterer, camera and controls are configured.
     */
    interface MapFragmentListener {
        fun onMapFragmentReady()
    }

    /**
     * Tag of the map view's built-in zoom-in button. changeLocationPosition finds that button by
     * this tag and moves its parent.
     */
    private val GOOGLEMAP_ZOOMIN_BUTTON = "GoogleMapZoomInButton"
    @Suppress("ObjectPropertyName")
    private val pointList = arrayListOf<Canteen>()
    private var listener: MapFragmentListener? = null
    /**
     * Null until onMapReady assigns it. Most uses go through safe calls, so they are ignored
     * before the map exists.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in setupClusterer. While it is null, addItems puts nothing on the map.
     */
    private var mClusterManager: ClusterManager<MapCanteenItem>? = null
    /**
     * Read by onMapReady to choose between zoom 5 at this location and a fixed fallback at zoom 3.
     */
    private var location: Location? = null
    private lateinit var locationProvider: ReactiveLocationProvider
    /**
     * Holds the current location stream. onStart and the permission callback both assign it, and
     * onStop disposes it so that updates stop while the fragment is not started.
     */
    private var subscription: Disposable? = null

    /**
     * Handles the result of the location-settings dialog that enableLocation launches. It must be
     * registered in a property initializer, because registerForActivityResult may only be called
     * before the fragment is created. On RESULT_OK the my-location layer is enabled only if
     * fine-location permission is already granted, since enabling it without permission throws a
     * SecurityException. Any other result code is only logged.
     */
    private val launcher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap?.isMyLocationEnabled = true
                mMap?.uiSettings?.isMyLocationButtonEnabled = true
                mMap?.uiSettings?.isZoomControlsEnabled = true
            }
        } else {
            Log.d(TAG, "CANCEL")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG, "onCreateView")
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        // Without usable Play services the map cannot load. The install prompt is shown instead,
        // and both map setup and the creation of locationProvider are skipped.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context!!) != ConnectionResult.SUCCESS) {
            showPlayServicesLayout()

            return
        }

        // getMapAsync calls onMapReady later on the main thread, so mMap stays null until then.
        val fragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        fragment.getMapAsync(this)

        locationProvider = ReactiveLocationProvider(context)

    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(activity!!)

        // Does nothing until the map's child fragment has a view.
        changeLocationPosition()

    }

    /**
     * Reads the system location mode. If the setting is missing, locationMode stays 0, which is
     * LOCATION_MODE_OFF, so the method returns false.
     */
    fun isLocationEnabled(): Boolean {
        var locationMode = 0
        try {
            locationMode = Settings.Secure.getInt(context!!.contentResolver, Settings.Secure.LOCATION_MODE)

        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Requests the map only while mMap is null. The listener is called right away, before
     * onMapReady has run, so mMap may still be null at that point.
     */
    private fun setUpMapIfNeeded() {
        if (mMap == null) {
            Log.d("MyMap", "setUpMapIfNeeded")
            val googleMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            googleMapFragment.getMapAsync(this)

            listener?.onMapFragmentReady()
        }
    }


    /**
     * Starts the location stream each time the fragment starts, and every fix moves the camera to
     * zoom 5. Errors go to the empty handler, including the exception requestLocationInBackground
     * throws on a refused permission.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) {
            subscription = requestLocationInBackground(activity!!)
                    .subscribe({
                        it?.let {
                            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 5f))
                        }
                    }, {

                    })
        }
    }

    /**
     * Disposes the stream and clears the field so that the next onStart builds a new one. A
     * subscription that is already disposed stays in the field.
     */
    override fun onStop() {
        super.onStop()
        subscription?.let { withSubscription ->
            if (!withSubscription.isDisposed) {
                subscription?.dispose()
                subscription = null
            }
        }
    }

    /**
     * Replaces the map area with the install prompt. The button first tries the store-app intent.
     * If no activity can handle it, ActivityNotFoundException leads to the web page instead.
     */
    private fun showPlayServicesLayout() {
        requireView().findViewById<LinearLayout>(R.id.playServicesLayout).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.mapLayout).visibility = View.GONE

        requireView().findViewById<FrameLayout>(R.id.playServicesInstallButton).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")))
            }
        }

    }

    /**
     * mMap must be set before setupClusterer runs, because setupClusterer dereferences it with !!.
     * The night style is applied only when the app-wide themeMode equals "night".
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Log.i(TAG, "onMapReady() ${googleMap} ${location}")
        if (Application.singleton.themeMode == "night") {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style_json))
        }
        mMap = googleMap
        mMap?.clear()

        setupClusterer()
        // Hides the progress bar after a fixed 3000 ms, whether or not markers have arrived.
        // view?. keeps this from touching a view that no longer exists.
        Handler().postDelayed({
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        }, 3000)

        // Tapping empty map hides the panel that a marker tap opened.
        mMap?.setOnMapClickListener {
            requireView().findViewById<LinearLayout>(R.id.mapItemLayout).visibility = View.GONE

        }


        // Uses the stored location at zoom 5 when there is one, and otherwise a fixed position at
        // the wider zoom 3.
        if (this.location != null) {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location!!.latitude, location!!.longitude), 5f))
        } else {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(54.05012, 41.90863), 3f))

        }
        // The custom zoom buttons animate the camera one level in or out.
        requireView().findViewById<ImageView>(R.id.img_zoom_in).setOnClickListener {
            mMap!!.animateCamera(CameraUpdateFactory.zoomIn())
        }
        requireView().findViewById<ImageView>(R.id.img_zoom_out).setOnClickListener {
            mMap!!.animateCamera(CameraUpdateFactory.zoomOut())
        }


        checkMapPermissions()

        listener?.onMapFragmentReady()
    }

    /**
     * Asks the settings client whether the current device settings meet a high-accuracy request
     * with a 30,000 ms interval and a 5,000 ms fastest interval.
     */
    private fun enableLocation() {
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            interval = 30 * 1000

            fastestInterval = 5 * 1000

        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)


        builder.setAlwaysShow(true)

        val taskToEnableGps = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
        taskToEnableGps.addOnCompleteListener { task ->

            try {
                // getResult rethrows a failed check as ApiException. On success the layer is
                // enabled only if GPS is present. On RESOLUTION_REQUIRED the status's resolution
                // is launched through launcher, whose callback finishes the work. Other status
                // codes end silently.
                val response = task.getResult(ApiException::class.java)
                println("location>>>>>>> " + response.locationSettingsStates.isGpsPresent)
                if (response.locationSettingsStates.isGpsPresent) {
                    mMap?.isMyLocationEnabled = true
                    mMap?.uiSettings?.isMyLocationButtonEnabled = true
                    mMap?.uiSettings?.isZoomControlsEnabled = true
                }
            } catch (exception: ApiException) {
                when (exception.statusCode) {

                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolution = exception.status.resolution

                        val request = IntentSenderRequest.Builder(resolution!!).build()
                        launcher.launch(request)

                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }


        }
    }

    /**
     * Handles three cases in order. If device location is off, it asks to turn it on and does not
     * check permission. If location is on and permission is granted, it enables the layer and
     * controls. Otherwise it disables them and requests permission.
     */
    private fun checkMapPermissions() {
        if (!isLocationEnabled()) {
            enableLocation()
        } else if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap?.isMyLocationEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
            mMap?.uiSettings?.isZoomControlsEnabled = true
        } else {
            mMap?.isMyLocationEnabled = false
            mMap?.uiSettings?.isMyLocationButtonEnabled = false
            mMap?.uiSettings?.isZoomControlsEnabled = false

            XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {

                // Acts only when every requested permission was granted. It then starts a new
                // stream stored in subscription, so onStop disposes it, and each fix zooms the
                // camera to 17.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    subscription = requestLocationInBackground(activity!!)
                            .subscribe({
                                it?.let {
                                    mMap?.isMyLocationEnabled = true
                                    mMap?.uiSettings?.isMyLocationButtonEnabled = true
                                    mMap?.uiSettings?.isZoomControlsEnabled = true
                                    mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 17f))
                                }
                            }, {
                            })
                }

                // The dialog appears only when the user chose not to be asked again. At that point
                // the system prompt can no longer be shown, so the dialog offers the app's
                // permission settings instead.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        showAttentionDialog(permissions)
                    }
                }
            })
        }
    }

    /**
     * Builds a custom dialog. When isGlobal is false, OK opens the settings page for the given
     * permissions through XXPermissions. When it is true, the No button is hidden and OK only
     * dismisses. The No listener is set after the branch and dismisses in both cases.
     */
    private fun showAttentionDialog(permissions: List<String>, isGlobal: Boolean = false) {
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialogStyle)
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_view)
        dialog.window?.setBackgroundDrawableResource(R.color.dark_grey)

        dialog.setContentView(R.layout.dialog_accept)

        if (!isGlobal) {
            dialog.findViewById<TextView>(R.id.title).text = "Чтобы улучшить работу\nприложения, включите на\nустройстве геолокацию Google"
            dialog.findViewById<TextView>(R.id.acceptNo).text = "Нет, спасибо"
            dialog.findViewById<TextView>(R.id.acceptYes).text = "OK"
            dialog.findViewById<TextView>(R.id.acceptYes).setOnClickListener {
                XXPermissions.startPermissionActivity(requireActivity(), permissions)
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<TextView>(R.id.title).text = "Чтобы пользоваться картой было\nудобнее, включите в настройках\nсмартфона геолокацию (определение местоположения)"
            dialog.findViewById<TextView>(R.id.acceptNo).makeGone()
            dialog.findViewById<TextView>(R.id.acceptYes).text = "OK"
            dialog.findViewById<TextView>(R.id.acceptYes).setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.findViewById<TextView>(R.id.acceptNo).setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Registers the ClusterManager as the camera-idle and marker-click listener, so it re-clusters
     * after each camera move and routes marker taps to the cluster or item handlers below. It
     * needs a non-null mMap.
     */
    private fun setupClusterer() {
        Log.i(TAG, "setupClusterer")
        arguments?.getString(EXTRA_CATEGORY)

        mClusterManager = ClusterManager(context, mMap)

        mClusterManager!!.renderer = CustomCanteenClusterRender(
                context!!,
                mMap!!,
                mClusterManager!!
        )
        mMap?.setOnCameraIdleListener(mClusterManager)
        mMap?.setOnMarkerClickListener(mClusterManager)

        // Zooms to the next whole level centred on the cluster over 300 ms. For example, zoom 5.4
        // becomes floor(6.4) = 6.0. Returning true consumes the tap, so the map's default marker
        // handling does not run.
        mClusterManager!!.setOnClusterClickListener { cluster: Cluster<MapCanteenItem> ->
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, Math.floor((mMap?.cameraPosition!!.zoom + 1).toDouble()).toFloat()), 300, null)
            true
        }

        // Returning true at the end consumes the tap in the same way the cluster handler does.
        mClusterManager!!.setOnClusterItemClickListener { item ->
            Log.i(TAG, "onClusterItemClickListener: ${item.title}")
            requireView().findViewById<LinearLayout>(R.id.mapItemLayout).visibility = View.VISIBLE
            val data = item.canteen
            mMap?.cameraPosition?.let {
                // Aims the camera 0.05 degrees south of the canteen at the current zoom, so the
                // marker appears above the centre. For example, latitude 55.75 gives a target of
                // 55.70.
                val cameraDown = CameraUpdateFactory.newLatLngZoom(LatLng(data.lattitude.toDouble() - 0.05, data.longtitude.toDouble()), it.zoom)
                mMap?.animateCamera(cameraDown)

            }
            // Builds the hint with getHint, then decodes it twice with parseText.
            requireView().findViewById<TextView>(R.id.mapHint).text = parseText(getHint(data))
            requireView().findViewById<TextView>(R.id.mapTitle).text = data.name
            requireView().findViewById<TextView>(R.id.mapAddress).text = if (data.address.isNullOrEmpty()) data.address else parseText(data.address!!)
            requireView().findViewById<TextView>(R.id.mapTagRoadPart).text = data.road
            // For one specific road value the km tag is hidden. Otherwise the tag shows km
            // followed by a suffix.
            if (data.road == "Нас.пункты")
                requireView().findViewById<TextView>(R.id.mapTagKm).visibility = View.GONE
            else
                requireView().findViewById<TextView>(R.id.mapTagKm).text = data.km + " КМ"
            // Both listeners are replaced on every tap, so the buttons always act on the canteen
            // tapped last.
            requireView().findViewById<FrameLayout>(R.id.detailAction).setOnClickListener {
                navigateToDetails(data)
            }
            requireView().findViewById<FrameLayout>(R.id.routeAction).setOnClickListener {
                navigateToRouteDialog(data.lattitude, data.longtitude)
            }
            true
        }
    }

    private fun addItems(list: List<Canteen>) {
        if (mMap != null) {
            Log.i(TAG, "good")
        } else {
            Log.i(TAG, "bad")

        }
        Log.i(TAG, "addItems")
        mClusterManager?.clearItems()
        Log.i(TAG, mClusterManager?.markerCollection?.markers?.size.toString())
        // Add cluster items (markers) to the cluster manager.
        val items = ArrayList<MapCanteenItem>()
        for (item in list) {
            pointList.add(item)
            val position = LatLng(item.lattitude.toDouble(), item.longtitude.toDouble())
            items.add(MapCanteenItem(position, item.road!!, "", item))
        }


        mClusterManager?.addItems(items)

        mClusterManager?.cluster()
    }


    companion object {
        private var TAG = "MapCanteenFragment"
        private var EXTRA_CATEGORY = "extra-map-category"

        fun newInstance(): MapCanteenFragment {
            return MapCanteenFragment()
        }
    }

    fun setListener(listener: MapFragmentListener) {
        this.listener = listener
    }

    /**
     * Presenter callback that replaces the markers with the delivered list.
     */
    override fun onGetCanteenListSuccess(canteenModel: CanteenModel) {
        addItems(canteenModel.canteens)
    }

    /**
     * Joins up to three parts with ", ". The side phrase depends on lr == "1", and any other
     * value, including a null model, gives the other phrase. A U-turn phrase follows when uturn ==
     * "1", and then the free hint if it is not empty. For example, lr "1", uturn "0" and hint "x"
     * give the first phrase followed by ", x".
     */
    private fun getHint(model: Canteen?): String {
        var loctionModel =
                if (model?.lr == "1")
                    "Справа из Москвы"
                else
                    "Слева из Москвы"

        if (model?.uturn == "1")
            loctionModel += ", есть разворот"
        if (model?.hint.isNullOrEmpty()) return loctionModel
        loctionModel += ", ${model?.hint}"

        return loctionModel
    }

    private fun parseText(string: String): String {
        // Decodes HTML twice, so text whose entities were escaped twice (for example
        // "&amp;lt;b&amp;gt;") becomes markup after the first pass and plain text after the
        // second.
        return Html.fromHtml(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT).toString()
    }

    // Moves the built-in my-location and zoom controls of the map view towards the bottom.
    private fun changeLocationPosition() {
        // The lookups use IDs and a tag from inside the map SDK's own view tree, and the code
        // assumes all of them exist.
        if (childFragmentManager.findFragmentById(R.id.map) != null) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            if (mapFragment.view != null) {
                val mapView = mapFragment.view!!
                val locationComponent = mapView.findViewById<View>("1".toInt())
                        .parent!! as View
                val locationCompass = locationComponent.findViewById<View>("2".toInt())
                val zoomInButton = mapFragment.view!!.findViewWithTag<View>(GOOGLEMAP_ZOOMIN_BUTTON).parent as View
                moveMapVie(locationCompass, 20f)
                moveMapVie(zoomInButton, 250f)
            }
        }
    }

    /**
     * Converts the dp value in the parameter to pixels. For example, 20 dp at density 2.0 becomes
     * 40 px. Passing 0 to addRule removes the top anchor. The view is then pinned to the bottom
     * with that pixel margin and a 30 px right margin.
     */
    private fun moveMapVie(view: View, centerVertical: Float) {
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        val centerHorizontalPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, centerVertical, resources.displayMetrics).toInt()


        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.setMargins(0, 0, 30, centerHorizontalPx)
    }

    /**
     * RxPermissions emits one Boolean for the grant. False throws in doOnNext, which ends the
     * stream with an error before the filter. True enables the layer only if device location is
     * on. switchMap moves to location updates and drops the previous update stream if the
     * permission emits again.
     */
    fun requestLocationInBackground(activity: Activity): Observable<Location> {
        Log.e(TAG, "requestLocationInBackground")
        return RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .doOnNext {
                    if (!it) throw Exception()
                    if (isLocationEnabled()) {
                        mMap?.isMyLocationEnabled = true
                        mMap?.uiSettings?.isMyLocationButtonEnabled = true
                        mMap?.uiSettings?.isZoomControlsEnabled = true
                    }
                }
                .filter { it }
                .switchMap { requestUpdatedLocationInBackground() }
    }

    /**
     * Requests high-accuracy updates every 10 minutes (600,000 ms) and no more often than that. It
     * uses locationProvider, which onViewCreated sets only when Play services are available.
     */
    private fun requestUpdatedLocationInBackground(): io.reactivex.Observable<Location> {
        val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 60 * 1000.toLong())
                .setFastestInterval(10 * 60 * 1000)


        return this.locationProvider.getUpdatedLocation(request)
    }

    /**
     * RouteDialog receives a BaseModel in which only the two coordinate strings are set. Every
     * other field is empty, null or 0.
     */
    private fun navigateToRouteDialog(latitude: String, longitude: String) {
        RouteDialog.newInstance(BaseModel("", "", "", "", latitude, longitude, "", null, null, null, null, 0, "", null, "")).show(childFragmentManager, RouteDialog.toString())

    }

    /**
     * Copies the canteen's fields into a BaseModel, logs a SELECT_CONTENT analytics event with a
     * fixed item name, and then starts DetailActivity with the model and three boolean extras.
     */
    private fun navigateToDetails(data: Canteen) {
        val intent: Intent = Intent(activity, DetailActivity::class.java)
        val model: BaseModel = BaseModel("", data.name, data.address, data.phone,
                data.lattitude, data.longtitude, data.road, null, data.road, null, null,
                0, data.km, null, "", data.lr, data.hint)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point_from_map")
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        intent.putExtra(DetailActivity.EXTRA_MODEL, model)
        intent.putExtra(DetailActivity.IS_MAIL, true)
        intent.putExtra("is_user_auth", true)
        intent.putExtra("canteen", true)
        startActivity(intent)
    }

}
