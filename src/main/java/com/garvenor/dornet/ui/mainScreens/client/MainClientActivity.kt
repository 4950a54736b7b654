/*
 * Hosts the client's main screen: a bottom navigation bar bound to the navigation controller of
 * the fragment container, plus routing for incoming deep links. onCreate forces light mode, marks
 * the client as signed in, shows the permissions dialog at most once per day, and reveals extra
 * tabs when the loaded profile lacks full access. A destination listener keeps the bar's selected
 * tab and analytics events in step with navigation, and hides the bar on any screen that is not a
 * tab. While resumed, the activity is registered as ActivityTracker.current and replays any
 * pending link; handleDeepLink turns each DeepLinkTarget into a tab switch, another activity, or a
 * map load followed by a detail screen.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.viewmodels.CarsViewModel
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import com.garvenor.dornet.ui.viewmodels.DocsViewModel
import com.garvenor.dornet.ui.viewmodels.MapViewModel
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel2
import com.garvenor.dornet.ui.viewmodels.SbpViewModel
import com.garvenor.dornet.ui.viewmodels.UserViewModel
import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigationClient.Companion.Screen
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.NavigationBinding
import deeplink.ActivityTracker
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkHandler2
import app.deeplink.DeepLinkTarget
import app.deeplink.PendingLinkStore
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import permissions.PermissionsDialogFragment
import app.resources.ResourceIds
import app.util.AppUtils
import app.util.gone
import app.util.observeOnce
import app.util.reportEvent
import app.util.visible

/**
 * Implements DeepLinkHandler, so deep links are dispatched to whichever instance is currently
 * stored in ActivityTracker.current.
 */
@AndroidEntryPoint
class MainClientActivity : HiltClientBaseActivity(), DeepLinkHandler {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NavigationBinding
    /**
     * Each view model is scoped to this activity, created lazily on first access, and kept across
     * configuration changes.
     */
    private val sbpViewModel: SbpViewModel by viewModels()
    private val clientViewModel: ClientViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()
    private val carsViewModel: CarsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val ordersViewModel2: OrdersViewModel2 by viewModels()
    private val ordersViewModel: OrdersViewModel by viewModels()
    private val orderDetailViewModel: OrderDetailViewModel by viewModels()
    private val docsViewModel: DocsViewModel by viewModels()

    /**
     * Hilt injects this during onCreate, so it is ready by the time onResume uses it.
     */
    @Inject
    lateinit var pushRegistrar: PushRegistrar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set before super.onCreate so the light theme applies when the activity is
        // created: the default mode affects the whole app, and localNightMode affects this
        // activity's delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)

        binding = NavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Jivo.setData("JIVO_WIDGET_ID")
        // Despite its name, this holds the default SharedPreferences, not a boolean.
        val isClient = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The edit block applies the write asynchronously, since commit is not requested.
        isClient.edit { putBoolean("is_client_signed", true) }
        // The cast throws if the container is missing or holds a fragment that is not a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController

        // Permissions dialog: shown on first launch and again once at least a day has passed
        val currentDate: String = AppUtils.getTodayDate().toString()
        val lastSavedDate = isClient.getString("permisssions_last_date", null)
        // No stored date means the dialog has never been shown, so it is shown right away.
        if (lastSavedDate == null) {
            val permissionModal = PermissionsDialogFragment()
            permissionModal.show(supportFragmentManager, "TAG")

            // Today's date is stored after showing, so the next check counts days from this
            // launch.
            isClient.edit { putString("permisssions_last_date", currentDate) }
        } else {
            val days = AppUtils.daysSince(lastSavedDate)

            // For example, a date saved the day before gives a count of 1, so the dialog appears
            // again; a date saved today gives 0 and nothing is shown.
            if (days >= 1) {
                val permissionModal = PermissionsDialogFragment()
                permissionModal.show(supportFragmentManager, "TAG")

                isClient.edit { putString("permisssions_last_date", currentDate) }
            }
        }

        // Every emitted value is cast to ProfileLoaded; any other type throws. A fullAccess of 0
        // reveals the access and docs tabs, and nothing in this activity hides them again.
        clientViewModel.profile.observe(this) { event ->
            if ((event as ClientViewModel.Companion.ProfileLoaded).user.fullAccess == 0) {

                binding.bottomNavigationBar.showDestination(Screen.ACCESS_SCREEN)
                binding.bottomNavigationBar.showDestination(Screen.DOCS_SCREEN)

            }
        }
        // Only starts the config request; its result is not observed here.
        clientViewModel.fetchAppConfig()
        // The controller is attached before the first tab selection, and MAIN_SCREEN is the
        // opening tab.
        binding.bottomNavigationBar.setNavController(navController)
        binding.bottomNavigationBar.navigateTo(Screen.MAIN_SCREEN)

        // Maps each destination to its tab and reports an analytics event; a destination that is
        // not a tab leaves tab null.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            var tab: Screen? = null
            when (destination.id) {
                ResourceIds.mainScreen -> {
                    reportEvent("main_manager")
                    tab = Screen.MAIN_SCREEN
                }
                ResourceIds.carsScreen -> {
                    reportEvent("car_manager")
                    tab = Screen.CARS_SCREEN
                }
                ResourceIds.docsScreen -> {
                    reportEvent("doc_manager")
                    tab = Screen.DOCS_SCREEN
                }
                ResourceIds.accessScreen -> {
                    reportEvent("access_manager")
                    tab = Screen.ACCESS_SCREEN
                }
                ResourceIds.chatScreen -> {
                    reportEvent("chat_manager")
                    tab = Screen.CHAT_SCREEN
                    // Registered each time the chat destination is reached;
                    // updateChatTabVisibility ignores the callback unless chat is still the
                    // current tab.
                    KeyboardVisibilityEvent.setEventListener(this@MainClientActivity) { isOpen ->
                        updateChatTabVisibility(isOpen)
                    }
                }
            }

            // Tab destinations show the bar and sync its selection; any other destination hides
            // it.
            if (tab != null) {
                binding.bottomNavigationBar.visible()
                binding.bottomNavigationBar.navigateTo(tab)
            } else {
                binding.bottomNavigationBar.gone()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tracker is cleared only if it still points to this instance, so a newer instance
        // that registered itself in its onResume is not wiped.
        if (ActivityTracker.current == this) ActivityTracker.current = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return the newest one; no link is
        // parsed here.
        setIntent(intent)
        println("New Intent $intent")
    }

    override fun onResume() {
        super.onResume()
        // The notification state is refreshed on every resume.
        pushRegistrar.refreshNotificationState()
        // Registration comes before replaying the pending link, so the link can be routed to this
        // instance. Null or empty links are skipped, and isClient is passed as true.
        ActivityTracker.current = this
        PendingLinkStore.takePendingLink()
            ?.takeIf { it.isNotEmpty() }
            ?.let { link -> DeepLinkHandler2.handleLink(link, isClient = true) }

    }

    /**
     * Handles each target type directly or passes it to the bottom bar; targets with no case of
     * their own fall back to the main tab.
     */
    override fun handleDeepLink(deepLink: DeepLinkTarget) {

        when (deepLink) {
            is DeepLinkTarget.AccessOption -> {
                binding.bottomNavigationBar.navigateTo(Screen.ACCESS_SCREEN)
            }

            is DeepLinkTarget.DocsOption -> {
                binding.bottomNavigationBar.handleDeepLink(deepLink)
            }
            is DeepLinkTarget.VehicleOption2 -> {
                val intent = Intent(this, CarDetailActivity::class.java)
                // The vehicle id is put under the extra key user_id.
                intent.putExtra("user_id", deepLink.vehicleId)
                startActivity(intent)
            }
            is DeepLinkTarget.ClientOption -> {
                binding.bottomNavigationBar.handleDeepLink(deepLink)
            }
            is DeepLinkTarget.OrderOption -> {
                binding.bottomNavigationBar.handleDeepLink(deepLink)
            }
            is DeepLinkTarget.DetailsClient -> {
                // Chooses a point loader from the type string: tire and inspection both call
                // loadRecent, shop loads type s, and any unknown type is passed through unchanged
                // to loadPointsByType.
                when (deepLink.type) {
                    "repair" -> {
                        mapViewModel.loadFavorites()
                    }

                    "tire" -> {
                        mapViewModel.loadRecent()
                    }

                    "parking" -> {
                        mapViewModel.loadReturnedPoints()
                    }

                    "wash" -> {
                        mapViewModel.loadWashes()
                    }

                    "store" -> {
                        mapViewModel.loadStores()
                    }
                    "mail" -> {
                        mapViewModel.loadPoints()
                    }
                    "shop" -> {
                        mapViewModel.loadPointsByType("s")
                    }
                    "inspection" -> {
                        mapViewModel.loadRecent()
                    }

                    else -> {
                        mapViewModel.loadPointsByType(deepLink.type)
                    }
                }
                // Reacts to a single emission of points, which is cast to PointsState, then opens
                // the matching detail screen.
                observeOnce(mapViewModel.points, this) { state ->
                    openDetailScreen(this, deepLink, state as MapViewModel.MapState.PointsState)
                }
            }

            else -> {
                binding.bottomNavigationBar.navigateTo(Screen.MAIN_SCREEN)
            }
        }
    }

    /**
     * Called only with DetailsClient targets; activity is the same instance as this.
     */
    private fun openDetailScreen(
        activity: MainClientActivity,
        deepLink: DeepLinkTarget,
        data: MapViewModel.MapState.PointsState
    ) {
        val id = (deepLink as DeepLinkTarget.DetailsClient).id
        // Point ids are compared as strings, so the numeric id is converted with toString; if no
        // point matches, nothing opens.
        data.points.find { it.id == id.toString() }?.let {
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("extra-model", it)
                putExtra("is_user_auth", true)
                putExtra(
                    "is_client", true
                )
            }
            activity.startActivity(intent)
        }
    }

    // On the chat screen the bottom bar is hidden while the keyboard is open
    private fun updateChatTabVisibility(isKeyboardOpen: Boolean) {
        // The bar is hidden or shown only while chat is the current tab, so keyboard events that
        // arrive on other tabs change nothing.
        if (binding.bottomNavigationBar.currentDestination == Screen.CHAT_SCREEN) {
            if (isKeyboardOpen) {
                binding.bottomNavigationBar.gone()
            } else {
                binding.bottomNavigationBar.visible()
            }
        }
    }

    /**
     * Empty companion object; it declares no members.
     */
    companion object

}
