/*
 * Shows a set of points on a Google map as clustered markers, picks which set to load from the
 * "type" intent extra, and lets the user filter them by one feature. onCreate starts the matching
 * view-model load and asks for the map. Points arrive through showPoints and the map through
 * onMapReady, in either order, and both feed updateClusterItems; because onMapReady replays
 * allModels, points that arrive before the map still appear once it is ready. Tapping a marker
 * fills the footer card from its BaseModel, and the filter dialog writes selectedFilters, which is
 * shared with the view model. Location updates are subscribed in onStart and disposed in onStop.
 */
package com.garvenor.dornet.ui.client.map

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.listeners.ResultCallback
import location.LocationProvider
import com.garvenor.dornet.ui.list.mapfragment.CustomClusterRenderer as ClusterRenderer
import com.garvenor.dornet.ui.list.mapfragment.MapItem as MapClusterItem
import res.R
import app.ui.binding.ActivityMapBinding
import app.ui.binding.FrameRowBinding
import app.ui.binding.RadioItemBinding
import app.util.AppUtils
import app.util.setVisible
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.detail.NavigationChooserDialog
import com.garvenor.dornet.ui.viewmodels.MapViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Receives the map through onMapReady; ResultCallback results are only written to the log.
 */
class MapActivity : BaseMapActivity(), ResultCallback, OnMapReadyCallback {
    private lateinit var vb: ActivityMapBinding
    private var googleMap: GoogleMap? = null
    /**
     * Created in setupClusterer once the map is ready, so it stays null until onMapReady runs.
     */
    private var clusterManager: ClusterManager<MapClusterItem>? = null
    /**
     * Read by onMapReady to centre the camera; when it is null, the camera uses a fixed fallback
     * view.
     */
    private var lastLocation: Location? = null
    private lateinit var locationProvider: LocationProvider
    private var locationDisposable: Disposable? = null
    /**
     * Every point received by showPoints, appended on each call. Filtering always starts from this
     * list, and onMapReady replays it when the map arrives late.
     */
    private var allModels: ArrayList<BaseModel> = arrayListOf()
    /**
     * Scratch list, cleared and rebuilt from allModels on each filter pass.
     */
    private var filteredModels: ArrayList<BaseModel> = arrayListOf()
    /**
     * Holds "default" (meaning no filtering), a single feature key, or nothing. It is taken by
     * reference from the view model in onCreate and assigned back in onStop.
     */
    private var selectedFilters = ArrayList<String>()
    /**
     * Guards updateClusterItems so that two passes over the cluster manager do not interleave.
     */
    private val lock = Object()

    private companion object {
        private var TAG = MapActivity::class.java.simpleName.toString()
    }
    private val viewModel: MapViewModel by viewModels()

    /**
     * Each update jumps the camera to zoom 5 on the new fix and rebinds the badge, so a tap zooms
     * to 17 on that latest fix. A null location is ignored.
     */
    private fun onLocationUpdate(location: Location?) {
        location?.let { loc->
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        loc.latitude,
                        loc.longitude
                    ), 5.0f
                )
            )
            vb.badge.setOnClickListener {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            loc.latitude,
                            loc.longitude
                        ), 17f
                    )
                )
            }
        }
    }

    /**
     * Runs once the map fragment has the map. The map is cleared and the clusterer is rebuilt
     * before allModels is replayed, so the markers match the points loaded so far. A tap on empty
     * map hides the footer card that a marker tap opened.
     */
    override fun onMapReady(map: GoogleMap) {
        Log.i(TAG, "onMapReady() $map $lastLocation")
        googleMap = map

        googleMap?.clear()
        setupClusterer()
        updateClusterItems(allModels)

        googleMap?.setOnMapClickListener {
            vb.footerRow.visibility = View.GONE
        }
        // With no known location, the camera opens on a fixed point at zoom 3, which is wider than
        // the zoom 5 used for a known location.
        if (lastLocation != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                lastLocation!!.latitude,
                lastLocation!!.longitude
            ), 5.0f))
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
               54.050120,
                41.908630
            ), 3.0f))
        }
        // The location layer is turned on only when permission is already granted. Its built-in
        // button and the compass are hidden, and the layout's own location container is shown
        // instead.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED){
            googleMap?.isMyLocationEnabled = true
            vb.imgMyLocationContainer.setVisible()
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            googleMap?.uiSettings?.isCompassEnabled=false
        }

    }
    /**
     * Asks for fine location through RxPermissions and switches to the location stream only for a
     * granted answer. doOnNext runs before the filter, so a refusal throws in onPermissionResult
     * and ends the stream as an error instead of being filtered out.
     */
    fun requestLocation(activity: Activity): Observable<Location> {
        Log.e(TAG, "requestLocationInBackground")
        return RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .doOnNext { onPermissionResult(it) }.filter { granted -> granted }
            .switchMap { observeLocationUpdates() }
    }
    /**
     * On grant, turns on the map's location layer, if the map exists yet, without its default
     * button. On refusal, the thrown exception reaches the error handler given in onStart.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        } else {
            throw Exception()
        }
    }

    /**
     * Both results only go to the log; onError passes the throwable here.
     */
    override fun onSuccess(result: Any?) {
        Log.i(TAG, "onError $result")
    }

    override fun onError(error: Throwable?) = onSuccess(error)
    /**
     * Requests high-accuracy fixes no more than once every ten minutes: 10*60*1000 is 600000 ms
     * for both the normal and the fastest interval.
     */
    private fun observeLocationUpdates(): Observable<Location> {
        val mLocationRequest: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10*60*1000)
            .setFastestInterval(10*60*1000)
        return locationProvider.getUpdatedLocation(mLocationRequest)
    }

    /**
     * Must run after googleMap is set, because the manager and the renderer are built on that map.
     * The renderer receives the filter key derived from the "type" extra; for example, "w" gives
     * "wash". Camera-idle and marker-click events go to the manager, so it re-clusters on zoom and
     * passes taps to the two handlers below.
     */
    private fun setupClusterer() {
        Log.i(TAG, "setupClusterer")   // Initialize the manager with the context and the map.
        // (Activity extends context, so we can pass 'this' in the constructor.)
        clusterManager = ClusterManager(this, googleMap)

        googleMap?.let { map ->
            val renderer = ClusterRenderer(
                this,
                map,
                clusterManager!!,
                mapTypeToFilter(intent.getStringExtra("type"))

            );
            clusterManager!!.renderer = renderer;
        }
        googleMap?.setOnCameraIdleListener(clusterManager)
        // Point the map's listeners at the listeners implemented by the cluster
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager?.setOnClusterClickListener { onClusterClick(it) }
        clusterManager?.setOnClusterItemClickListener { onClusterItemClick(it) }

    }

    /**
     * Zooms one whole level into a tapped cluster by taking the floor of zoom+1: at zoom 5.4, the
     * target is floor(6.4) = 6, reached over 300 ms. Returns true to consume the tap, false only
     * when the map has no camera position, and true when the cluster or its position is null.
     */
    private fun onClusterClick(clusterItem: Cluster<MapClusterItem>?): Boolean {
        clusterItem?.let { cluster->
            return cluster.position?.let {position ->
                googleMap?.let { map ->
                    map.cameraPosition?.let {cameraPos ->
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                position, Math.floor(
                                    (cameraPos.zoom + 1).toDouble()
                                ).toFloat()
                            ),
                            300, null
                        )
                        true
                    } ?: false
                }
            } ?: true
        }
        return true
    }
    /**
     * Opens the footer card for one marker and centres on it at zoom 10 or more: at zoom 7.5 the
     * camera goes to 10, and at 12.3 it stays at 12.3. Returning true stops the map's default
     * marker behaviour.
     */
    private fun onClusterItemClick(item: MapClusterItem): Boolean {
        Log.i(TAG, "onClusterItemClickListener: ${item.title}")
        vb.footerRow.visibility = View.VISIBLE
        val baseModel = item.baseModel
        val zoom = googleMap?.cameraPosition?.zoom ?: 0f
        val zV = if(zoom>10) zoom else 10f
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(baseModel.latitude.toDouble(), baseModel.longitude.toDouble()),zV)
        googleMap?.animateCamera(cameraUpdate)
        // The rating falls back from the numeric text in ratingPoints to the rating object, then
        // to 0.0; text that is not a number also falls through.
        vb.ratingView.showRating(baseModel.ratingPoints?.toDoubleOrNull()?: baseModel.rating?.rating ?: 0.0, false)
        // The review count text comes from reviewsCount, then the rating's count, then "0"; only
        // an empty string takes the fixed label below.
        val reviews = baseModel.reviewsCount ?: (baseModel.rating?.count ?: "0")
        if(reviews.isEmpty()){
            vb.labelOne.text = "0 отзывов"
        }else{
            // The plural form is chosen from the last two digits of the count. For example, "3"
            // and "34" both use review_two, "1" and "21" use review_one, "11" to "14" use
            // review_many, and a count that is not a number leaves the label empty.
            val count = reviews.toLongOrNull()
            vb.labelOne.text = when{
                count == null -> null
                count % 100 in 11..14 -> getString(R.string.review_many,reviews)
                count % 10 == 1L -> getString(R.string.review_one,reviews)
                count % 10 in 2..4 -> getString(R.string.review_two,reviews)
                else -> getString(R.string.review_many,reviews)
            }
        }

        // The second bottom row is hidden for MailPoint items only.
        vb.bottomRowB.visibility = if(baseModel is MailPoint) View.GONE else View.VISIBLE
        vb.subtitleText.text = stripHtml(getModelTitle(baseModel))
        vb.labelFour.text = baseModel.name
        // The address goes through stripHtml when present and stays null otherwise.
        vb.titleText.text = baseModel.address?.let{ stripHtml(it) } ?: baseModel.address
        vb.labelThree.text = baseModel.road
        // For this one road value the kilometre label is hidden; any other road shows the km text
        // followed by " КМ".
        if(baseModel.road=="Нас.пункты")
        vb.labelTwo.visibility = View.GONE else {
            vb.labelTwo.visibility = View.VISIBLE
            vb.labelTwo.text = baseModel.km +" КМ"
        }
        // The listeners are reassigned on every marker tap, so the buttons act on the last tapped
        // point.
        vb.button.setOnClickListener {
            openDetail(baseModel)
        }
        vb.actionButton.setOnClickListener {
            openNavigationTo(baseModel.latitude, baseModel.longitude)
        }

        return true
    }

    /**
     * Picks point_lr when lr contains "1" and point_nr otherwise, appends point_uturn when uturn
     * contains "1", then adds ", hint" when a hint exists. For example, lr "1", uturn null and
     * hint "x" give the point_lr text followed by ", x".
     */
    private fun getModelTitle(model: BaseModel): String {
        var modelTitle = getString(if(model.lr?.contains("1") == true)R.string.point_lr else R.string.point_nr)
        if(model.uturn?.contains("1") == true){
            modelTitle += getString(R.string.point_uturn)
        }
        if(model.hint.isNullOrEmpty()){
            return modelTitle
        }
        return "$modelTitle, ${model.hint}"

    }
    private fun stripHtml(html: String): String {
        // The text is decoded twice. The first pass turns escaped entities into markup, such as
        // "&lt;b&gt;x&lt;/b&gt;" into "<b>x</b>". The second pass strips that markup, leaving "x".
        return Html.fromHtml(Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT).toString(),Html.FROM_HTML_MODE_COMPACT).toString()
    }

    private fun initExtras() {

    }
    /**
     * Logs a SELECT_CONTENT analytics event, then opens the detail screen with the model and two
     * flags set to true.
     */
    private fun openDetail(item: BaseModel) {
        val intent = Intent(this, DetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point_from_map")
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        intent.putExtra("extra-model",item)
        intent.putExtra("is_user_auth",true)
        intent.putExtra( "is_client", true)
        startActivity(intent)
    }
    /**
     * The dialog only needs coordinates, so it gets a BaseModel with the given latitude and
     * longitude and empty text fields. The activity's toString is used as the fragment tag.
     */
    private fun openNavigationTo(latitude: String, longitude: String) {
        val stub = BaseModel(
            id = "",
            latitude = latitude,
            longitude = longitude,
            address = "",
            hint = "",
        name = "")
        NavigationChooserDialog.newInstance(stub).show(supportFragmentManager,toString())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        // Night mode is forced off for the app and for this activity before super.onCreate, so the
        // first inflation already uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)

        vb =  ActivityMapBinding.inflate(layoutInflater)
        setContentView(vb.root)
        selectedFilters = viewModel.subfilter
        // When isSupported returns false, only the update prompt is shown: the map is never
        // requested and no points are loaded.
        val isOk = AppUtils.isSupported(this)
        if(!isOk){
            showUnsupportedState()
        }else{
            val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)

            // Set only on this branch; observeLocationUpdates reads it.
            locationProvider = LocationProvider(applicationContext)
            // Each one-letter type starts a different load, and a missing or unknown type loads by
            // an empty type. Results arrive through the points observer below.
            val type = intent.getStringExtra("type") ?: ""
            when(type){
                "p"->{
                    viewModel.loadReturnedPoints()
                }
                "m"->{
                    viewModel.loadPoints()
                }
                "r"->{
                    viewModel.loadFavorites()
                }
                "s"->{
                    viewModel.loadStores()
                }
                "w"->{
                    viewModel.loadWashes()
                }
                "t"->{
                    viewModel.loadRecent()
                }
                else->{
                    viewModel.loadPointsByType("")
                }
            }

        }
        // Errors only reach the log through onSuccess; point results go to showPoints.
        viewModel.onError.observe(this){
            onSuccess((it as MapViewModel.MapState.ErrorState2).message)
        }
        viewModel.points.observe(this){
            showPoints((it as MapViewModel.MapState.PointsState).points)
        }
        vb.avatar.setOnClickListener{
            onBackPressed()
        }
        vb.subFilter.setOnClickListener{
            showFilterDialog()
        }
        // The header shows the label for the type, or the raw type text when the type has no
        // label.
        vb.statusText.text = getTypeLabel(intent.getStringExtra("type") ?: "")
        vb.icon.setOnClickListener {
            googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        vb.thumb.setOnClickListener {
            googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        initExtras()
    }

    /**
     * Maps a type code to its header string. "store" gives the all-filters label, and any unknown
     * code is returned unchanged.
     */
    private fun getTypeLabel(itemType: String): String {
        return when (itemType) {
            "s" -> getString(R.string.bot_inline_store)
            "r" -> getString(R.string.bot_inline_camp)
            "m" -> getString(R.string.any_mail)
            "p" -> getString(R.string.any_parking)
            "t" -> getString(R.string.bot_inline_tire)
            "w" -> getString(R.string.bot_inline_wash)
            "store" -> getString(R.string.string_filters_all)
            else -> itemType
        }
    }



    /**
     * Shows the included header row with an update message, makes a tap on it open the app store
     * page, and hides the main content.
     */
    private fun showUnsupportedState() {
        val param = FrameRowBinding.bind(vb.includedHeader.root)

        param.container.visibility = View.VISIBLE
        param.messageText.text = getString(R.string.any_update_required)
        param.frame.setOnClickListener{
            openAppGallery(it)
        }
        vb.contentLayout.visibility = View.GONE
    }

    /**
     * Tries the store app's own URI scheme first; when no app handles it, opens the same page over
     * https.
     */
    private fun openAppGallery(v: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("appmarket://" + "appgallery.huawei.com/#/app/YOUR_APP_ID")
                )
            )
        } catch (ignored: ActivityNotFoundException) {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://" + "appgallery.huawei.com/#/app/YOUR_APP_ID")
                )
            )
        }
    }

    /**
     * Rebuilds the markers under the lock. With no filter, the given list is used and the old
     * items are cleared first; nothing happens while the map is null or the list is empty. With a
     * filter, the list argument is ignored and the markers come from allModels. Keying by id keeps
     * one marker per id, and the last model with that id wins.
     */
    private fun updateClusterItems(list: ArrayList<BaseModel>) {
        synchronized(lock) {
            if(selectedFilters.isEmpty()){
                if (googleMap != null) {
                    Log.i(TAG,"good")
                } else {

                    Log.i(TAG, "bad")
                }
                if (googleMap != null && list.isNotEmpty()) {
                    Log.i(TAG,"addItems")
                    clusterManager?.clearItems()
                    Log.i(TAG, clusterManager?.markerCollection?.markers?.size.toString())
                    val itemsToAdd =HashMap<String?,MapClusterItem>()
                    list.forEach{
                        val item = MapClusterItem(
                            LatLng(it.latitude.toDouble(), it.longitude.toDouble()),
                            it.road ?: "",
                            it.roadPart ?: "",
                            it
                            )

                        itemsToAdd[it.id] = item
                    }
                    clusterManager?.addItems(itemsToAdd.values)
                    clusterManager?.cluster()
                }
            }else{
                filteredModels.clear()
                // A key other than "default" keeps only the models whose features map that key to
                // 1; "default" keeps all of allModels.
                if(selectedFilters.isNotEmpty() && selectedFilters[0]!="default"){
                    selectedFilters.forEach { filter ->
                        allModels.forEach foreach@{ model ->
                            val features = model.features
                            if (features != null) {
                                features.forEach inner@{
                                    if (filter == it.key){
                                        if(it.value==1){
                                            filteredModels.add(model)
                                            // Returns from the lambda for this model once it
                                            // matches, so the remaining features are skipped and
                                            // each model is added at most once per filter.
                                            return@foreach
                                        }
                                    }
                                }
                            }else{
                                Log.w(TAG,"Null features for baseModel: ${model.name}")
                            }
                        }

                    }
                }else{
                    filteredModels.addAll(allModels)
                }
                // Clears the whole map, old markers included, before the filtered set is added.
                googleMap?.clear()
                val itemsToAdd =HashMap<String?,MapClusterItem>()
                filteredModels.forEach{
                    val item = MapClusterItem(
                        LatLng(it.latitude.toDouble(), it.longitude.toDouble()),
                        it.road ?: "",
                        it.roadPart ?: "",
                        it
                    )
                    itemsToAdd[it.id] = item
                }
                clusterManager?.addItems(itemsToAdd.values)
                clusterManager?.cluster()
            }


        }
    }

    /**
     * Works only when the map exists. It clears the manager's items first, then hands the list to
     * updateClusterItems, which adds the markers.
     */
    private fun addClusterItems(list: ArrayList<BaseModel>) {

        if (googleMap != null) {
            Log.i(TAG,"good")
        } else {

            Log.i(TAG, "bad")
        }
        if (googleMap != null) {
            Log.i(TAG,"addItems")
            clusterManager?.clearItems()
            Log.i(TAG, clusterManager?.markerCollection?.markers?.size.toString())
            val itemsToAdd = ArrayList<MapClusterItem>()
            list.forEach{
                val item = MapClusterItem(
                    LatLng(it.lattitude.toDouble(), it.longtitude.toDouble()),
                    it.road ?: "",
                    it.roadPart ?: "",
                    it
                )
                itemsToAdd.add(item)
            }
            updateClusterItems(list)
        }
    }
    /**
     * Shows the filter button once any point has features, except for type "p"; viewModel.active
     * keeps the button shown on later calls. The points are appended to allModels before the
     * markers are rebuilt, so later filtering sees them.
     */
    fun showPoints(
        points: ArrayList<BaseModel>
    ) {
        for (point in points) {
            if(intent.getStringExtra("type") != "p"){
                if(point.features !=null){
                    vb.subFilter.setVisible()
                    viewModel.active = true
                    break
                }
            }
        }
        vb.subFilter.visibility = if(viewModel.active){ View.VISIBLE }else{ View.GONE }
        allModels.addAll(points)
        updateClusterItems(points)

    }
    /**
     * Builds a dialog with one radio row per feature key. Both the submit button and the close
     * icon apply the current selection, while a tap outside only dismisses the dialog. An empty
     * selection becomes "default", so that row opens checked.
     */
    private fun showFilterDialog() {
        val dialog = Dialog(this, R.style.AppTheme)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        dialog.window?.setBackgroundDrawableResource(R.drawable.d_round_in_white)
        dialog.window?.setBackgroundDrawableResource(R.color.dialog_background)
        dialog.setCanceledOnTouchOutside(true)
        val filters = mutableMapOf<String,Int>()
        // "default" is inserted first, and the insertion-ordered map keeps it as the top row.
        filters["default"]=999
        // Only the first model's feature keys become options; with no models or no features, only
        // "default" is offered.
        allModels.getOrNull(0)?.features?.let { filters.putAll(it) }

        if(selectedFilters.isEmpty()){
            selectedFilters.add("default")
        }

        dialog.setContentView(R.layout.o_filter_layout)
        val optionsContainer: LinearLayout = dialog.findViewById(R.id.optionsContainer)
        val submitButton: MaterialButton = dialog.findViewById(R.id.submitButton)


        optionsContainer.removeAllViews()
        filters.forEach {
            val binding = createFilterOption(it.key,it.value,optionsContainer)
            optionsContainer.addView(binding)
        }

        submitButton.setOnClickListener {
            applyFilters()
            dialog.dismiss()
        }
        dialog.findViewById<ImageView>(R.id.cancelButton).setOnClickListener {
            applyFilters()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inflates one option row, checks it when its key is in selectedFilters, and stores the
     * feature value from the map in the label's tag.
     */
    private fun createFilterOption(filterKey: String, filterPosition: Int, optionsContainer: LinearLayout): LinearLayout {
        val optionBinding = RadioItemBinding.inflate(
            getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            optionsContainer,false)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,  // match_parent
            ViewGroup.LayoutParams.WRAP_CONTENT   // wrap_content
        )
        selectedFilters.forEach {
            if(it==filterKey){
                optionBinding.radioButton.isChecked = true
                optionBinding.radioButton.background = resources.getDrawable(R.drawable.radio_checked)
            }

        }
        optionBinding.root.layoutParams = params
        optionBinding.textLabel.text = AppUtils.getFilterTitle(filterKey,this)
        optionBinding.textLabel.tag =filterPosition
        optionBinding.layoutItem.setOnClickListener {
            // Only one option can be selected: reset every radio button first.
            for (row in optionsContainer.children) {
                (row as LinearLayout).children.forEach { column ->
                    (column as LinearLayout).children.forEach { check ->
                        if (check is MaterialRadioButton) {
                            check.isChecked = false
                            check.background = resources.getDrawable(R.drawable.radio_unchecked)
                        }
                    }
                }
            }
            if (optionBinding.radioButton.isChecked) {
                optionBinding.radioButton.isChecked = false
                optionBinding.radioButton.background = resources.getDrawable(R.drawable.radio_unchecked)
            } else {
                optionBinding.radioButton.isChecked = true
                optionBinding.radioButton.background = resources.getDrawable(R.drawable.radio_checked)
            }
            // After a tap, selectedFilters holds at most the tapped key, so filtering always works
            // with a single key.
            selectedFilters.clear()

            if(optionBinding.radioButton.isChecked){
                selectedFilters.add(filterKey)
            }else{
                selectedFilters.remove(filterKey)
            }


        }

        return optionBinding.root
    }
    /**
     * Computes filteredModels and hands it to addClusterItems. updateClusterItems repeats the
     * filtering whenever selectedFilters is not empty, so this list is used as it stands only when
     * the selection is empty.
     */
    private fun applyFilters() {
        filteredModels.clear()
        if(selectedFilters.isNotEmpty() && selectedFilters[0]!="default"){
            selectedFilters.forEach { filter ->
                allModels.forEach foreach@{ model ->
                    val features = model.features
                    if (features != null) {
                        features.forEach inner@{
                            if (filter == it.key){
                                if(it.value==1){
                                    filteredModels.add(model)
                                    return@foreach
                                }
                            }
                        }
                    }else{
                        Log.w(TAG,"Null features for baseModel: ${model.name}")
                    }
                }

            }
        }else{
            filteredModels.addAll(allModels)
        }

        googleMap?.clear()
        addClusterItems(filteredModels)
    }

    /**
     * Turns a type code into the renderer's filter key; an unknown or null code gives an empty
     * key.
     */
    private fun mapTypeToFilter(type: String?): String {
        return when(type){
            "p"->"parking"
            "t"->"tire"
            "w"->"wash"
            "r"->"tent"
            "s"->"shop"
            "m"->"mail"
            else ->""
        }
    }

    /**
     * Drops the map reference so later callbacks skip the map, and clears the clustered items.
     */
    override fun onDestroy() {
        super.onDestroy()
        googleMap = null
        clusterManager?.clearItems()
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Location is followed only while the activity is started; the subscription is disposed in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        locationDisposable = requestLocation(this).subscribe({ location ->
            onLocationUpdate(location)
        }) { error ->
            handleLocationError(
                error
            )
        }
    }
    private fun handleLocationError(e: Throwable) {
        // Location errors are ignored.
    }

    /**
     * Disposing stops location updates, and the reference is nulled so that the next onStart
     * begins fresh. selectedFilters is then stored back on the view model.
     */
    override fun onStop() {
        super.onStop()
        if (locationDisposable != null && !locationDisposable!!.isDisposed) {
            locationDisposable!!.dispose()
            locationDisposable = null
        }
        viewModel.subfilter = selectedFilters
    }
}
