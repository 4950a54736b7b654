/*
 * Shows one category's or service's results in a two-page pager, where page 0 holds the map and
 * page 1 the road list, plus a QR status area above them. onCreate copies intent extras into
 * fields and ListViewModel, sets the title and starts the per-category loads, subscribes to the
 * view model's LiveData and then calls setupUi. The pager attaches the fragments, and
 * onAttachFragment gives them ids and callbacks, which mostly route to companion helpers. The map
 * fragment's onReady starts the category data load. Driver-status and message results set hasQr
 * and qrActive, and refreshQrVisibility combines those flags with the current page and the
 * is_signed and is_local_user preferences to decide which QR views stay visible.
 */
package com.garvenor.dornet.ui.list

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.banner.BannerDialog
import com.garvenor.dornet.Application
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.list.qr.QrActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.mainScreens.driver.MapInfoActivity
import com.garvenor.dornet.ui.signin.SignInFragment
import com.garvenor.dornet.ui.viewmodels.ListViewModel
import com.garvenor.dornet.ui.viewmodels.QrViewModel
import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigation
import app.ui.binding.ActivityListBinding
import io.reactivex.exceptions.CompositeException
import app.map2.MapFragment
import app.parkinglist.ResultsPagerAdapter
import app.parkinglist.RoadDataCallback
import resources.R
import app.roads2.RoadListFragment
import app.util.DensityConverter
import app.util.AppUtils
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException

/**
 * Serves as the data callback for road results and as the listener for both the list fragment and
 * the map fragment, so those fragments report back into this activity.
 */
class ListActivity : HiltListBaseActivity(), RoadDataCallback,
    RoadListFragment.ListFragmentListener, MapFragment.MapFragmentListener {

    /**
     * Assigned in onAttachFragment when the pager attaches a MapFragment, and null until that
     * happens.
     */
    private var mapFragment: MapFragment? = null
    /**
     * Assigned in onAttachFragment when a RoadListFragment attaches.
     */
    private var listFragment: RoadListFragment? = null
    /**
     * This and serviceId are 0 when the extra is absent. Both go to the list fragment and to
     * QrActivity, and serviceId also keys the pref_status_ and pref_qr_ preferences.
     */
    private var driverId = 0
    private var serviceId = 0
    /**
     * True only on a fresh launch carrying the is_new extra. It is read as isNew == true, so null
     * counts as false, and most dialog branches set it to false after running so the first-launch
     * dialog is not repeated.
     */
    private var isNew: Boolean? = null
    /**
     * Tells whether a QR code can be shown for this service. It decides whether the bottom QR
     * layout appears on the list page, and whether the status pill survives while the device is
     * offline.
     */
    private var hasQr: Boolean = false
    /**
     * The only flag that lets refreshQrVisibility make qrCodeStatus visible on the map page.
     */
    private var qrActive: Boolean = false
    /**
     * Holds the last map from onDataLoaded. It is handed to the list fragment only when that
     * fragment attaches, so it is null if the data has not arrived by then.
     */
    private var roadMap: ConcurrentHashMap<*, *>? = null
    private var category: String? = null
    private var service: String? = null
    /**
     * Defaults to true. ResultsPagerAdapter receives its negation.
     */
    private var withRoads: Boolean = true
    private lateinit var viewBinding: ActivityListBinding
    private val listViewModel : ListViewModel by viewModels()
    private val qrViewModel : QrViewModel by viewModels()

    /**
     * The back arrow routes to navigateBack, which calls onBackPressed. The action bar title is
     * blanked because listTitle shows the title instead.
     */
    fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")
        toolbar.setNavigationOnClickListener { navigateBack(this, it) }
    }

    /**
     * Turns network failures into a toast and only logs every other error. An empty message marks
     * the log-only cases. For example, a SocketTimeoutException shows error_no_connection, an
     * IllegalStateException is logged with no toast, and a null throwable does nothing.
     */
    override fun onError(throwable: Throwable?) {
        if (throwable != null) {
            val errorMessage = when (throwable) {
                is UnknownHostException, is TimeoutException, is SocketTimeoutException -> {
                    getString(R.string.error_no_connection)
                }

                is CompositeException -> {
                    // Handle CompositeException
                    Log.e("COMPOSITE EXCEPTION", throwable.message)
                    ""
                }

                else -> {
                    // Handle other exceptions
                    throwable.message?.let { Log.e("UNKNOWN EXCEPTION", it) }
                    ""
                }
            }

            if (errorMessage.isNotEmpty()) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the thumb and sets a bottom margin of 16, which setMargins treats as raw pixels. The
     * bottom navigation is shown only for signed users. It runs when the pager moves to the list
     * page and when the list fragment restores its nav bar.
     */
    fun resetSwipeLayout() {
        var preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        viewBinding.thumb.setVisible()
        var layoutParams: ViewGroup.MarginLayoutParams =
            viewBinding.buttonSwipe.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 16)
        viewBinding.buttonSwipe.layoutParams = layoutParams

        if (preferences.getBoolean("is_signed", false)) viewBinding.bottomNavigationBar.setVisible()
    }

    /**
     * Runs in this order: extras into fields and the view model, the per-category title and loads,
     * the LiveData observers, then setupUi. setupUi reads category and service back from
     * listViewModel, so those assignments must happen before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which can re-attach a saved list fragment.
        driverId = intent.getIntExtra("driver_id", 0)
        serviceId = intent.getIntExtra("service_id", 0)
        category = intent.getStringExtra("extra-category")
        super.onCreate(savedInstanceState)
        // On API 34 and above, overrideActivityTransition is used with zero animations. Older
        // versions use the deprecated call with the same effect, so the screen opens without an
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
        // Every later viewBinding access depends on this step, because reading the lateinit field
        // before it throws.
        viewBinding = ActivityListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        category = intent.getStringExtra("extra-category")
        // Copied only when non-null, so a missing extra leaves the view model's existing category
        // unchanged.
        category?.let { listViewModel.category = it }

        withRoads = intent.getBooleanExtra("with_roads", true)
        service = intent.getStringExtra("service")
        driverId = intent.getIntExtra("driver_id", 0)
        serviceId = intent.getIntExtra("service_id", 0)
        // Requires both that there is no saved state and that the extra is true. Removing the
        // extra means a later read of this intent returns false.
        isNew = savedInstanceState == null && intent.getBooleanExtra("is_new", false)
        intent.removeExtra("is_new")
        service?.let{listViewModel.searchText = it}
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // This preference gates the onboarding button in most category branches below.
        val isOurClient = preferences.getBoolean("is_our_client", false)
        category?.let {
            // Each branch sets listTitle. Parking, shop, mail, fuel, tire and tent show the
            // onboarding button only for our clients, while alignment, inspection and store never
            // show it here. Shop, wash and store start extra loads. An unlisted category leaves
            // the title as it is.
            when (it) {
                "parking" -> {
                    viewBinding.listTitle.text = getString(R.string.title_parking)
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)
                }

                "shop" -> {
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)
                    viewBinding.listTitle.text = getString(R.string.title_shop)
                    listViewModel.loadNotice()
                }

                "mail" -> {
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)
                    viewBinding.listTitle.text = getString(R.string.title_mail)
                }

                "fuel" -> {
                    viewBinding.listTitle.text = getString(R.string.title_fuel)
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)
                    // Fuel hides the swipe button, so this control cannot switch the pager.
                    viewBinding.buttonSwipe.setGone()
                }

                "tire" -> {
                    viewBinding.listTitle.text = getString(R.string.title_tire)
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)

                }

                "alignment" -> {
                    viewBinding.listTitle.text = getString(R.string.title_alignment)
                }

                "inspection" -> {
                    viewBinding.listTitle.text = resources.getString(R.string.title_inspection)
                }

                "wash" -> {
                    // Wash shows the button directly instead of through setOnboardingButton. On a
                    // first launch it shows the dialog, writes WASHING=false synchronously with
                    // commit, and clears isNew.
                    val preferences =
                        PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    val isFirst = preferences.getBoolean("WASHING", true);
                    println(isFirst)
                    if( isOurClient ){
                        viewBinding.buttonOnboarding.setVisible()
                        if (isNew == true) {
                            showNoCallDialog()
                            preferences.edit().apply {
                                putBoolean("WASHING", false)
                                commit()
                            }
                            isNew = false
                        }
                    }
                    viewBinding.listTitle.text = getString(R.string.title_wash)
                    // The result comes back through alertLiveData to handleWashMessage.
                    listViewModel.loadAlert()
                }

                "tent" -> {
                    viewBinding.listTitle.text = getString(R.string.title_tent)
                    if( isOurClient )setOnboardingButton(viewBinding.buttonOnboarding)
                }

                "store" -> {
                    viewBinding.listTitle.text = getString(R.string.title_store)
                    // The result comes back through messageLiveData to handleQrStatusMessage.
                    listViewModel.loadMessage()
                }


            }
        }

        // Each observer casts its value to one Companion result class, so a value of any other
        // type throws ClassCastException. All observers are bound to this activity's lifecycle.
        listViewModel.roadsLiveData.observe(this, Observer{
            // onDataLoaded keeps only the map. The list is used just for its logged size.
            onDataLoaded((it as ListViewModel.Companion.RoadsLoaded).roads, it.hashMap)
        })

        listViewModel.messageLiveData.observe(this, Observer{
            handleQrStatusMessage((it as ListViewModel.Companion.MessageReceived).message)
        })
        listViewModel.alertLiveData.observe(this, Observer {
            handleWashMessage((it as ListViewModel.Companion.AlertReceived).message)
        })
        listViewModel.driverDataLiveData.observe(this, Observer{
            handleDriverStatus((it as ListViewModel.Companion.DriverDataLoaded).data)
        })

        listViewModel.errorLiveData.observe(this, Observer{
            // The toast uses the error's message, and then the error is passed on to onError.
            showErrorToast(it as ListViewModel.Companion.ErrorOccurred)
        })
        setupUi()
    }

    /**
     * Runs once, at the end of onCreate, after the per-category setup.
     */
    private fun setupUi() {
        setupToolbar(viewBinding.listToolbar)
        // Reads category and service back from the view model so these fields match what the view
        // model holds.
        category = listViewModel.category
        service = listViewModel.searchText
        viewBinding.bottomNavigationBar.selectDestination(CustomBottomNavigation.Companion.Destination.MAIN_SCREEN)
        viewBinding.bottomNavigationBar.setIsLocalNavBar(true)
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Results of qrViewModel.generateQr, which handleDriverStatus starts, are stored as a
        // token under pref_qr_<serviceId>.
        qrViewModel.result.observe(this, Observer {
            saveQrPreference(preferences, this, it as QrViewModel.Companion.Result)
        })
        val isArchived = intent.getBooleanExtra("extra_is_archived", false)
        viewBinding.bottomNavigationBar.setIsArchived(isArchived)
        // The bonus indicator is forced on for local users and for archived launches.
        if (preferences.getBoolean("is_local_user", false) || isArchived) {
            viewBinding.bottomNavigationBar.forceShowIndicator(CustomBottomNavigation.Companion.Destination.BONUS_SCREEN)
        }
        // The tab layout is linked to the pager but hidden, so pages change only through the swipe
        // button.
        viewBinding.listTabLayout.setupWithViewPager(viewBinding.listViewPager)
        viewBinding.listTabLayout.visibility = View.GONE
        // A service name takes priority over the category as the adapter's search value. Example:
        // service "cafe" with category "shop" passes "cafe".
        viewBinding.listViewPager.adapter =
            ResultsPagerAdapter(supportFragmentManager, this, service ?: category, !withRoads)
        // A limit of 1 keeps the neighbouring page alive, so both the map and the list fragment
        // attach.
        viewBinding.listViewPager.offscreenPageLimit = 1
        viewBinding.buttonOnboarding.setOnClickListener { onOnboardingClick(this, it) }
        viewBinding.buttonSwipe.setOnClickListener { onSwipeClick(this, it) }
        // Service launches load roads here, using the raw service_id extra, and show linearQr.
        // Category launches load later, in onReady.
        if (intent.getStringExtra("service") != null) {
            listViewModel.loadRoads(intent.getIntExtra("service_id", 0), driverId)
            viewBinding.linearQr.setVisible()
            // Cafe and laundry call setOnboardingButton without the is_our_client check that the
            // categories use. Shower shows the button and the first-launch dialog but does not
            // clear isNew here.
            when (intent.getStringExtra("service")) {
                "cafe" -> {
                    setOnboardingButton(viewBinding.buttonOnboarding)
                    viewBinding.listTitle.text = getString(R.string.title_cafe)
                }

                "laundry" -> {
                    setOnboardingButton(viewBinding.buttonOnboarding)
                    viewBinding.listTitle.text = getString(R.string.title_laundry)
                }

                "shower" -> {
                    viewBinding.buttonOnboarding.setVisible()
                    if (isNew == true) {
                        showNoCallDialog()
                    }
                    viewBinding.listTitle.text = getString(R.string.title_shower)
                }
            }
        }
        viewBinding.lytShowQrTop.setOnClickListener { openQrFromTop(this, it) }
        viewBinding.lytShowQrBottom.setOnClickListener { openQrFromBottom(this, it) }
        // Only signed users who are not local keep the onboarding button as the branches above set
        // it. Everyone else has it hidden.
        if (preferences.getBoolean("is_signed", false) && !preferences.getBoolean("is_local_user", false)) {
            return
        }
        viewBinding.buttonOnboarding.setGone()
    }


    /**
     * Shows the button. On a first launch it also runs showNoCallDialog, then clears isNew so the
     * dialog is not triggered again from here.
     */
    private fun setOnboardingButton(button: ImageView) {
        button.setVisible()
        if (isNew == true) {
            showNoCallDialog()
            isNew = false
        }
    }

    /**
     * Signed users who are not local are sent to MapInfoActivity, and isNew is cleared. Everyone
     * else gets the onboarding button hidden instead. The onboarding button's click also leads
     * here.
     */
    private fun showNoCallDialog() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val isSigned = preferences.getBoolean("is_signed", false)
        val isLocalUser = preferences.getBoolean("is_local_user", false)
        if (isSigned && !isLocalUser) {
            isNew = false
            val intent = Intent(this, MapInfoActivity::class.java)
            // The service extra wins over extra-category. Example: service "shower" sends "shower"
            // even when a category is also present.
            intent.putExtra("category", this.intent.getStringExtra("service") ?: this.intent.getStringExtra("extra-category"))
            startActivity(intent)
            return
        }
        viewBinding.buttonOnboarding.setGone()
    }

    // Reports the analytics event for the service or category when the list page is opened
    private fun trackHighwayEvent() {
        // Service and category are checked independently, so one call can report two events.
        // Values not listed report nothing.
        when (intent.getStringExtra("service")) {
            "cafe" -> reportEvent("Cafe_highway")
            "laundry" -> reportEvent("washing_highway")
            "shower" -> reportEvent("showers_highway")
        }
        when (category) {
            "parking" -> reportEvent("Parking_highway")
            "mail" -> reportEvent("mail_highway")
            "shop" -> reportEvent("Washer_fluid_highway")
            "tent" -> reportEvent("Awning_repair_highway")
            "tire" -> reportEvent("Tire_service_highway")
            "wash" -> reportEvent("Car_wash_highway")
            "fuel", "store", "alignment" -> {}
        }
    }

    // Reports the analytics event for the service or category when the map page is opened
    private fun trackMapEvent() {
        // Mirrors trackHighwayEvent with the map event names, and follows the same rule that both
        // checks can report.
        when (intent.getStringExtra("service")) {
            "cafe" -> reportEvent("Cafe_map")
            "laundry" -> reportEvent("washing_map")
            "shower" -> reportEvent("showers_map")
        }
        when (category) {
            "parking" -> reportEvent("Parking_map")
            "mail" -> reportEvent("mail_map")
            "shop" -> reportEvent("Washer_fluid_map")
            "tent" -> reportEvent("Awning_repair_map")
            "tire" -> reportEvent("Tire_service_map")
            "wash" -> reportEvent("Car_wash_map")
            "fuel", "store", "alignment" -> {}
        }
    }

    /**
     * Archived launches never show the bottom QR layout. showTopQrLayout follows the same rule for
     * the top layout.
     */
    private fun showBottomQrLayout() {
        if (!intent.getBooleanExtra("extra_is_archived", false)) {
            viewBinding.qrCodeLayoutBottom.setVisible()
        }
    }

    private fun showTopQrLayout() {
        if (!intent.getBooleanExtra("extra_is_archived", false)) {
            viewBinding.qrCodeLayoutTop.setVisible()
        }
    }

    /**
     * Applies the rules in order, and later rules override earlier ones. qrCodeStatus is made
     * visible only by the first rule. Example: on page 0, signed, not local, not archived and
     * qrActive, the status shows, but it is hidden again if the device is offline and hasQr is
     * false. On page 1 with service cafe and hasQr, the status and top layout hide and the bottom
     * layout shows.
     */
    private fun refreshQrVisibility() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val currentItem = viewBinding.listViewPager.currentItem
        val isArchived = intent.getBooleanExtra("extra_is_archived", false)
        val isSigned = preferences.getBoolean("is_signed", false)
        // All of these must hold together: the map page, a signed user who is not local, not
        // archived, and qrActive.
        if (currentItem == 0 && isSigned && !preferences.getBoolean("is_local_user", false)
            && !intent.getBooleanExtra("extra_is_archived", false) && qrActive
        ) {
            viewBinding.qrCodeStatus.setVisible()
        }
        // Archiving hides both QR layouts, whatever any other flag says.
        if (isArchived) {
            viewBinding.qrCodeLayoutBottom.setGone()
            viewBinding.qrCodeLayoutTop.setGone()
        }
        if (!AppUtils.isNetworkConnected(applicationContext) && !hasQr) {
            viewBinding.qrCodeStatus.setGone()
        }
        // On the list page, shop and wash never show the status pill.
        if (currentItem == 1 && (category == "shop" || category == "wash")) {
            viewBinding.qrCodeStatus.setGone()
        }
        if (currentItem == 1 && (service == "cafe" || service == "shower" || service == "laundry") && hasQr) {
            viewBinding.qrCodeStatus.setGone()
            showBottomQrLayout()
            viewBinding.qrCodeLayoutTop.setGone()
        }
        // The list page always offers swiping back to the map.
        if (currentItem == 1) {
            viewBinding.buttonSwipeText.setText(resources.getString(R.string.swipe_to_map))
        }
    }


    /**
     * Called whenever a fragment attaches, including re-attachment during super.onCreate on
     * restore. That is why the ids are read before that call. Without the auth_user extra, map
     * display and list selectors are disabled.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        val auth_user = intent.getBooleanExtra("auth_user", false)
        if (fragment is MapFragment) {
            Log.i(TAG, "onAttachFragment(): MapFragment")
            mapFragment = fragment
            fragment.setSwipeButtonActions({ showSwipeFromMap(this) }, { hideSwipeFromMap(this) })
            fragment.setListener(this)
            if( !auth_user ) fragment.disableDisplay()
        } else if (fragment is RoadListFragment) {

            Log.i(TAG, "onAttachFragment(): ListFragment $category")
            listFragment = fragment
            fragment.setServiceId(serviceId)
            // The list fragment's category is the search text, while its filter type is the
            // category.
            fragment.setCategory( listViewModel.searchText)
            fragment.setDriverId(driverId)
            fragment.setFilterType(category)
            fragment.setQrHidden(intent.getBooleanExtra("extra_is_archived", false))
            // This is an unchecked cast, and the value is null if onDataLoaded has not run yet.
            fragment.setFeatureMap(roadMap as ConcurrentHashMap<String, Int>?)
            fragment.setOpacityActions({ showOpacityThumb(this) }, { hideOpacityThumb(this) })
            fragment.setNavBarActions({ restoreSwipeLayout(this) }, { hideBottomNavigation(this) })
            fragment.setSwipeButtonActions({ showSwipeButton(this) }, { hideSwipeButton(this) })
            fragment.setOnResumeAction { hideQrStatusOnPage(this) }
            // Only service launches get these actions. The first hides the top layout and shows
            // the bottom one when hasQr is set, and the second hides the bottom layout.
            if (intent.getStringExtra("service") != null)
            fragment.setShowHideActions({ hideTopQrLayout(this) }, { hideBottomQrLayout(this) })
            if( !auth_user ) fragment.disableSelectors()
        }
    }

    /**
     * Starts the category load once the map is ready, passing the current connectivity. It does
     * nothing when category is null.
     */
    override fun onReady() {
        Log.i(TAG, "onMapFragmentReady")
        category?.let{listViewModel.loadData2(it, service, serviceId, AppUtils.isNetworkConnected(this))}

    }

    /**
     * Branches on available: 0 means unavailable, 1 means available, and any other value falls
     * back to the cached pref_status_<serviceId>. Status writes use commit, so they finish before
     * the views update.
     */
    fun handleDriverStatus(response: DriverServiceResponse) {
        var preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        when (response.available) {
            // The value is unavailable, but qrActive stays true, so the pill still shows on the
            // map page with the unavailable text. Tapping it opens the info dialog.
            0 -> {
                preferences.edit().apply {
                    putBoolean("pref_status_$serviceId", false)
                    commit()
                }
                hasQr = false
                qrActive = true
                viewBinding.qrCodeLayoutTop.setGone()
                viewBinding.qrCodeStatus.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.qr_status_background))
                viewBinding.qrCodeStatusText.setTextColor(resources.getColor(R.color.qr_status_text))
                viewBinding.qrCodeStatusText.text = resources.getString(R.string.qr_unavailable)

                viewBinding.qrCodeStatus.setOnClickListener { openInfoDialog(it) }
                refreshQrVisibility()
            }

            // generateQr produces a token that the qrViewModel observer saves. All three tap
            // targets then open QrActivity with the description, replacing the setupUi listeners
            // that send no description.
            1 -> {
                hasQr = true
                qrActive = true
                qrViewModel.generateQr(driverId, serviceId)
                preferences.edit().apply {
                    putBoolean("pref_status_$serviceId", true)
                    commit()
                }

                // Only for service id 202, the description is also stored as cafe_status.
                if( serviceId == 202) {
                    preferences.edit().apply {
                        putString("cafe_status", response.description)
                        commit()
                    }

                }
                showTopQrLayout()
                viewBinding.qrCodeDescription.text = response.description
                // Services not listed get an empty status title.
                val title = when (service) {
                    "shower" -> resources.getString(R.string.qr_title_shower)
                    "laundry" -> resources.getString(R.string.qr_title_laundry)
                    "cafe" -> resources.getString(R.string.qr_title_cafe)
                    else -> ""
                }
                viewBinding.qrCodeStatusText.text = title
                viewBinding.lytShowQrBottom.setOnClickListener {
                    val intent = Intent(this, QrActivity::class.java)
                    intent.putExtra("driver_id", driverId)
                    intent.putExtra("service_id", serviceId)
                    intent.putExtra("description", response.description)
                    startActivity(intent)
                }
                viewBinding.lytShowQrTop.setOnClickListener {
                    val intent = Intent(this, QrActivity::class.java)
                    intent.putExtra("driver_id", driverId)
                    intent.putExtra("service_id", serviceId)
                    intent.putExtra("description", response.description)
                    startActivity(intent)
                }
                viewBinding.qrCodeStatus.setOnClickListener {
                    val intent = Intent(this, QrActivity::class.java)
                    intent.putExtra("driver_id", driverId)
                    intent.putExtra("service_id", serviceId)
                    intent.putExtra("description", response.description)
                    startActivity(intent)
                }
                refreshQrVisibility()
            }

            else -> {
                // The fallback trusts the last stored status for this service. If no true status
                // was stored, every QR view is hidden and both flags are cleared.
                if (preferences.getBoolean("pref_status_$serviceId", false)) {
                    // Read from preferences as a String, defaulting to "0", and sent to QrActivity
                    // in that form.
                    val driver_id = preferences.getString("driver_id", "0") ?: "0"
                    hasQr = true
                    qrActive = true
                    showTopQrLayout()
                    viewBinding.qrCodeStatus.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.qr_status_background))
                    viewBinding.qrCodeStatusText.setTextColor(resources.getColor(R.color.qr_status_text))
                    viewBinding.qrCodeStatusText.text = resources.getString(R.string.qr_active)
                    viewBinding.qrCodeStatus.setOnClickListener {
                        val intent = Intent(this, QrActivity::class.java)
                        intent.putExtra("driver_id", driver_id)
                        intent.putExtra("service_id", serviceId)
                        intent.putExtra("description", response.description)
                        startActivity(intent)
                    }
                    refreshQrVisibility()
                } else {
                    hasQr = false
                    qrActive = false
                    viewBinding.qrCodeLayoutTop.setGone()
                    viewBinding.qrCodeStatus.setGone()
                }
            }
        }
    }

    /**
     * Puts the status pill into the unavailable state. Tapping it opens a dialog that has a title
     * and no body.
     */
    fun resetQrStatus() {
        hasQr = false
        qrActive = true
        viewBinding.qrCodeStatus.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.qr_status_background))
        viewBinding.qrCodeStatusText.setTextColor(resources.getColor(R.color.qr_status_text))
        viewBinding.qrCodeStatusText.text = resources.getString(R.string.qr_unavailable)
        viewBinding.qrCodeStatus.setOnClickListener { openInfoDialogWithTitle(it) }
        refreshQrVisibility()
    }

    /**
     * An empty message means available: the text is set, both show-QR buttons are hidden, and
     * tapping does nothing. Otherwise the message is rendered as HTML. The final check hides every
     * QR view for unsigned users, whichever branch ran.
     */
    fun handleWashMessage(message: Message) {
        println("WASH MESSAGE $message")
        if (message.message.isNullOrEmpty()) {
            hasQr = true
            qrActive = true
            viewBinding.qrCodeStatusText.text = resources.getString(R.string.qr_available)
            viewBinding.lytShowQrBottom.setGone()
            viewBinding.lytShowQrTop.setGone()
            viewBinding.qrCodeStatus.setOnClickListener { }
            refreshQrVisibility()
        } else {
            hasQr = false
            qrActive = true

            viewBinding.qrCodeStatus.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.qr_status_background))
            viewBinding.qrCodeStatusText.setTextColor(resources.getColor(R.color.qr_status_text))

            // A message longer than 20 characters fixes the text width at 180dp, converted to
            // pixels. Example: a 25-character message gets the fixed width, and a 15-character
            // message keeps the layout width.
            if ((message.message?.length ?: 0) > 20) {
                var v = viewBinding.qrCodeStatusText.layoutParams

                v.width = DensityConverter.dpToPx(180, this)
                viewBinding.qrCodeStatusText.layoutParams = v
            }
            viewBinding.qrCodeStatusText.text = Html.fromHtml(message.message, Html.FROM_HTML_MODE_LEGACY)
            viewBinding.qrCodeStatus.setOnClickListener { openInfoDialogWithTitle(it) }
            viewBinding.lytShowQrBottom.setGone()
            viewBinding.lytShowQrTop.setGone()
            refreshQrVisibility()
        }
        var preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        if (!preferences.getBoolean("is_signed", false)) {
            viewBinding.qrCodeStatus.setGone()
            viewBinding.qrCodeLayoutTop.setGone()
            viewBinding.qrCodeLayoutBottom.setGone()
        }
    }

    /**
     * A null or empty message skips straight to the unsigned check. A message containing the
     * marker phrase is split on "." and the digits of the second piece are joined. Example:
     * "<phrase> 2. Next in 45 min." gives "45", while " 1 h 30 min" would give "130". Any other
     * non-empty message resets the status.
     */
    fun handleQrStatusMessage(message: Message) {
        if (!message.message.isNullOrEmpty()) {
            val text = message.message
            if (text != null && text.contains("За один раз вы можете получить")) {
                try {
                    var sb = ""
                    // If the message has no period, parts[1] throws. The catch then resets the
                    // status.
                    val parts = message.message!!.split(".")
                    // Collects the digits of the second sentence
                    for (ch in parts[1]) {
                        if (ch.isDigit()) {
                            sb += ch
                        }
                    }
                    // No digits, or a leading zero such as "05", leads to the unavailable state
                    // instead of the countdown text.
                    if (sb.isEmpty() || sb.startsWith("0")) {
                        resetQrStatus()
                    } else {
                        hasQr = true
                        qrActive = true
                        viewBinding!!.qrCodeStatusText.text = getResources().getString(R.string.qr_next_in, sb)
                        viewBinding!!.lytShowQrBottom.setOnClickListener({ view -> })
                        viewBinding!!.lytShowQrTop.setOnClickListener({ view -> })
                        viewBinding!!.qrCodeStatus.setOnClickListener({ view -> })
                    }
                } catch (ex: Exception) {
                    //something gone wrong
                    resetQrStatus()
                    ex.printStackTrace()
                }
                // Runs after either branch of the try, including the reset path, which has already
                // refreshed once.
                refreshQrVisibility()
            } else {
                resetQrStatus()
            }
        }
        var preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        if (!preferences.getBoolean("is_signed", false)) {
            viewBinding.qrCodeStatus.setGone()
            viewBinding.qrCodeLayoutTop.setGone()
            viewBinding.qrCodeLayoutBottom.setGone()
        }
    }

    /**
     * Passes the error on to whichever onError overload matches its static type.
     */
    private fun showErrorToast(error: ListViewModel.Companion.ErrorOccurred) {
        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        onError(error)
    }

    /**
     * Both dialog helpers ignore the clicked view. This one adds a descriptive body, and
     * openInfoDialogWithTitle sends an empty body.
     */
    private fun openInfoDialog(view: View) {
        val dialog = MessageDialogFragment()
        dialog.setTitle(resources.getString(R.string.qr_unavailable))
        dialog.setBody(resources.getString(R.string.qr_unavailable_description))
        dialog.show(supportFragmentManager, dialog.toString())
    }

    private fun openInfoDialogWithTitle(view: View) {
        val dialog = MessageDialogFragment()
        dialog.setTitle(resources.getString(R.string.qr_unavailable))
        dialog.setBody("")
        dialog.show(supportFragmentManager, dialog.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * For action_call, this opens the dialer with the support number only when the device has
     * telephony and some app resolves ACTION_DIAL. Otherwise it shows the banner dialog. Either
     * way it returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_call -> {
                if( AppUtils.hasTelephonyFeature(this)){
                    val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", getString(R.string.support_phone), null)
                    )

                    if (callIntent.resolveActivity(packageManager) != null) {
                        startActivity(callIntent)
                    } else showInfoDialog()
                } else showInfoDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Re-applies the QR rules each time the activity resumes. In auto theme mode it follows the
     * system's night flag, and recreate runs only when the default mode differs. After the
     * recreate the modes match, so no further recreate happens.
     */
    override fun onResume() {
        super.onResume()
        refreshQrVisibility()
        if( Application.instance.getThemeMode() == "auto") {
            val nightModeFlags = applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    if ( AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES  ) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        recreate() // Restart to apply theme change
                    } }
                Configuration.UI_MODE_NIGHT_NO -> {
                    if ( AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO ) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        recreate() // Restart to apply theme change
                    } }
            }
        }
    }

    fun showInfoDialog() {
        val dialog = BannerDialog.newInstance(getString(R.string.call_unavailable))
        dialog.show(supportFragmentManager, BannerDialog::class.java.simpleName)
    }

    /**
     * Sets needToUpdate on every destroy, including destroys caused by recreate. The write uses
     * apply, so it finishes in the background.
     */
    override fun onDestroy() {
        super.onDestroy()
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.edit().apply {
            putBoolean("needToUpdate", true)
            apply()
        }
    }

    /**
     * Only the map is kept, and only a list fragment that attaches after this receives it.
     */
    override fun onDataLoaded(roadList: ArrayList<*>, hashMap: ConcurrentHashMap<*, *>) {
        roadMap = hashMap
        Log.i(TAG, "onDataLoaded " + roadList.size + " " + hashMap.size)
    }

    /**
     * Logs the object's toString, which prints "null" for a null argument.
     */
    override fun onError(obj: Any?) {
        Log.e(TAG, obj.toString())
    }

    fun onBottomPanelClick() = openSignUp()

    /**
     * Starts the sign-up screen in sign-up mode, using SignInFragment's request code.
     */
    fun openSignUp() {
        val intent = Intent(this, SignUpActivity::class.java).apply {
            putExtra("extra-type", "extra-type-sign-up")
        }
        startActivityForResult(intent, SignInFragment.REQUEST_CODE_SIGN_UP)
    }

    companion object {
        private val TAG = ListActivity::class.java.getSimpleName()

        /**
         * Uses the activity's serviceId at the time the result arrives, so the token is stored per
         * service.
         */
        private fun saveQrPreference(
            preferences: SharedPreferences,
            activity: ListActivity,
            result: QrViewModel.Companion.Result
        ) {
            preferences.edit().apply {
                putString("pref_qr_${activity.serviceId}", result.token)
                commit()
            }
        }

        // Switches the pager to the other page and updates the swipe button and QR views for it
        private fun onSwipeClick(activity: ListActivity, view: View) {
            // currentItem decides the direction. Page 0 moves to the list and page 1 moves back to
            // the map, and each branch then restyles the swipe button and the QR views for the
            // page it opens.
            val binding = activity.viewBinding
            val index = binding.listViewPager.currentItem

            when (index) {
                // Going to the list locks the screen to portrait. The 16-pixel margin is set again
                // by resetSwipeLayout, which also shows the thumb and, for signed users, the nav
                // bar.
                0 -> {
                    activity.trackHighwayEvent()

                    var layoutParams: ViewGroup.MarginLayoutParams =
                        binding.buttonSwipe.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 16)
                    binding.buttonSwipe.layoutParams = layoutParams
                    binding.listViewPager.setCurrentItem(1, true)
                    binding.buttonSwipeText.setText(activity.resources.getString(R.string.swipe_to_map))
                    activity.resetSwipeLayout()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    if (listOf("wash", "shop").contains(activity.category))
                        binding.qrCodeStatus.setGone()

                    // For services, the QR moves to the bottom layout, but only when hasQr is set.
                    // The top layout and the status pill are hidden and the padding is cleared.
                    if (activity.intent.getStringExtra("service") != null) {
                        if (activity.hasQr) activity.showBottomQrLayout()
                        binding.qrCodeLayoutTop.setGone()
                        binding.linearQr.setPadding(0, 0, 0, 0)
                        binding.qrCodeStatus.setGone()
                    }
                    return
                }

                // Going back to the map unlocks orientation, takes the swipe margin from a
                // dimension, and hides the nav bar and thumb.
                1 -> {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    activity.trackMapEvent()

                    val layoutParams: ViewGroup.MarginLayoutParams =
                        binding.buttonSwipe.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        activity.resources.getDimension(R.dimen.swipe_button_margin_bottom).toInt()
                    )
                    binding.buttonSwipe.layoutParams = layoutParams

                    binding.listViewPager.setCurrentItem(0, true)
                    binding.bottomNavigationBar.setGone()
                    binding.thumb.setGone()
                    binding.buttonSwipeText.setText(activity.resources.getString(R.string.swipe_to_list))

                    // For wash and shop, visibility is recomputed, and then every QR view is
                    // hidden for unsigned users.
                    if (listOf(
                            "wash",
                            "shop"
                        ).contains(activity.category)
                    ) {
                        activity.refreshQrVisibility()

                        val preferences =
                            PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                        if (!preferences.getBoolean("is_signed", false)) {
                            binding.qrCodeStatus.setGone()
                            binding.qrCodeLayoutBottom.setGone()
                            binding.qrCodeLayoutTop.setGone()
                        }
                    }

                    // For services, the bottom layout is dropped and the top layout shows only
                    // when hasQr is set. The rules are then recomputed and the unsigned check runs
                    // last, so it overrides them.
                    if (activity.intent.getStringExtra("service") != null) {
                        binding.qrCodeLayoutBottom.setGone()
                        val visibility = if (activity.hasQr) View.VISIBLE else View.GONE
                        binding.qrCodeLayoutTop.visibility = visibility
                        activity.refreshQrVisibility()

                        binding.linearQr.setPadding(
                            0,
                            0,
                            0,
                            activity.resources.getDimension(R.dimen.qr_layout_padding_bottom).toInt()
                        )
                        val preferences =
                            PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                        if (!preferences.getBoolean("is_signed", false)) {
                            binding.qrCodeStatus.setGone()
                            binding.qrCodeLayoutBottom.setGone()
                            binding.qrCodeLayoutTop.setGone()
                        }
                    }
                }
            }
        }

        /**
         * The onboarding button's click runs the same path as the first-launch dialog.
         */
        private fun onOnboardingClick(activity: ListActivity, view: View) {
            activity.showNoCallDialog()
        }

        private fun navigateBack(activity: ListActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * This and openQrFromBottom open QrActivity without a description. The available branch of
         * handleDriverStatus replaces both listeners.
         */
        private fun openQrFromTop(activity: ListActivity, view: View) {
            val intent = Intent(activity, QrActivity::class.java)
            intent.putExtra("driver_id", activity.driverId)
            intent.putExtra("service_id", activity.serviceId)
            activity.startActivity(intent)
        }

        private fun openQrFromBottom(activity: ListActivity, view: View) {
            val intent = Intent(activity, QrActivity::class.java)
            intent.putExtra("driver_id", activity.driverId)
            intent.putExtra("service_id", activity.serviceId)
            activity.startActivity(intent)
        }

        /**
         * Used by the map fragment to show or hide the swipe button.
         */
        private fun showSwipeFromMap(activity: ListActivity) {
            activity.viewBinding.buttonSwipe.setVisible()
            activity.intent.getStringExtra("service")
        }

        private fun hideSwipeFromMap(activity: ListActivity) {
            activity.viewBinding.buttonSwipe.setGone()
            activity.intent.getStringExtra("service")
        }

        private fun hideSwipeButton(activity: ListActivity) {
            activity.viewBinding.buttonSwipe.setGone()
        }

        private fun showSwipeButton(activity: ListActivity) {
            activity.viewBinding.buttonSwipe.setVisible()
        }

        /**
         * Used by the list fragment. restoreSwipeLayout undoes it through resetSwipeLayout.
         */
        private fun hideBottomNavigation(activity: ListActivity) {
            activity.viewBinding.bottomNavigationBar.setGone()
            activity.viewBinding.thumb.setGone()
        }

        private fun restoreSwipeLayout(activity: ListActivity) {
            activity.resetSwipeLayout()
        }

        /**
         * Undoes showOpacityThumb: hides the overlay and restores the normal status bar and header
         * colours.
         */
        private fun hideOpacityThumb(activity: ListActivity) {
            activity.viewBinding.opacityThumb.setGone()
            activity.window.statusBarColor = activity.resources.getColor(R.color.status_bar)
            activity.viewBinding.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.header_background))
        }

        private fun hideTopQrLayout(activity: ListActivity) {
            if (activity.hasQr)
                activity.showBottomQrLayout()
            activity.viewBinding.qrCodeLayoutTop.setGone()
        }

        /**
         * When the list fragment resumes on page 1, the status pill is hidden, which matches the
         * refreshQrVisibility rules for the list page.
         */
        private fun hideQrStatusOnPage(activity: ListActivity) {
            if ( activity.viewBinding.listViewPager.currentItem == 1 )
                activity.viewBinding.qrCodeStatus.setGone()

        }

        /**
         * Shows the dim overlay and switches the header and status bar to their dimmed colours.
         */
        private fun showOpacityThumb(activity: ListActivity) {
            activity.viewBinding.opacityThumb.setVisible()
            activity.viewBinding.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.header_dimmed))
            activity.window.statusBarColor = activity.resources.getColor(R.color.status_bar_dimmed)
        }

        private fun hideBottomQrLayout(activity: ListActivity) {
            activity.viewBinding.qrCodeLayoutBottom.setGone()

        }

    }

}
