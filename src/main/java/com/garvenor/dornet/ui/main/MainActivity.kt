/*
 * Runs the main screen: it inflates the card list layout, wires the header, banner and sign-in
 * views to navigation, and fills a three-column grid of service options whose clicks open a
 * category list, check mail access or offer sign-up. In onCreate it queries the Play Core update
 * manager twice, and can start a flexible or an immediate update flow. A snackbar lets the user
 * finish a downloaded update. State moves between lifecycle callbacks through fields:
 * onActivityResult stores a sign-up result that onResume turns into a dialog, and onPause records
 * a time that onResume uses to reset banners and refresh the session after a long absence.
 */
package com.garvenor.dornet.ui.main

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerPresenter
import app.banner.FilterState
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.model.repository.history.NewMessageListener
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.bonus.BonusActivity
import com.garvenor.dornet.ui.bonus.loyalty.LoyaltyFormsActivity
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.mainScreens.driver.JivoLogoutActivity
import com.garvenor.dornet.ui.signin.SignInActivityNew
import com.garvenor.dornet.ui.signin.SignInFragment
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AlertDialogFragment
import app.banner.BannerDialog
import io.appmetrica.analytics.AppMetrica
import io.paperdb.Paper
import java.util.Calendar
import javax.inject.Inject
import app.options.OptionsAdapter
import app.options.OptionsItem
import app.options.ServiceType
import app.rating.AppRatingPrompt
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import session.SessionRefresher
import app.util.AppUtils
import app.util.reportEvent
import app.ui.binding.CardListBinding

/**
 * Главный экран
 */

@AndroidEntryPoint
class MainActivity : HiltMainBaseActivity(), FilterState, NewMessageListener {

    companion object {
        /**
         * Log tag from the class's simple name, used by every log call here except the
         * update-failure message in onActivityResult.
         */
        private val TAG: String = MainActivity::class.java.simpleName
    }

    /**
     * Activity-scoped view model; onCreate calls requestPhoneChange on it before
     * setupServiceOptions starts observing phoneChangedLiveData.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Filled from the sign-up result in onActivityResult and written to the log in onResume.
     */
    private var activeServicesList: ArrayList<String>? = null

    /**
     * Read by onMailClick, where null leads to the sign-in-required dialog.
     */
    private var userModel: UserModel? = null

    /**
     * Set when sign-up returns with data. onActivityResult runs before onResume when this screen
     * comes back, so the dialog is deferred to onResume, which clears the flag.
     */
    private var hasPendingSignUp: Boolean = false
    private var isAuthorized: Boolean = false
    /**
     * Zero means no known driver id, and openLoyaltyForms then falls back to
     * AppUtils.getOrCreateDriverId.
     */
    private var driverId: Int = Integer.valueOf(0)

    /**
     * Wall-clock milliseconds of the last onPause. A value of 0 means no pause has been recorded,
     * or the long-absence reset has already run.
     */
    private var lastPauseTime: Long = 0

    private var loyaltyKey = LoyaltyFormsActivity.defaultKey()
    /**
     * Created on first use with this activity as context. The same instance serves both update
     * queries, listener registration and completeUpdate.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    @Inject
    lateinit var appRater: AppRatingPrompt

    /**
     * Assigned in onCreate before any listener setup reads views from it. It is lateinit, so
     * reading it earlier throws.
     */
    private lateinit var binding: CardListBinding

    /**
     * Registered with LocalBroadcastManager for the MY_APP_UPDATED action in onCreate and
     * unregistered in onDestroy.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "MY_APP_UPDATED") {
            }
        }
    }

    /**
     * Registered only when requestUpdateIfAvailable picks the flexible flow. A finished download
     * shows the restart snackbar, and once the update is installed the listener removes itself.
     * onDestroy also unregisters it.
     */
    private val installStateListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                when (installState.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        showUpdateSnackbar()
                    }
                    InstallStatus.INSTALLED -> {
                        appUpdateManager.unregisterListener(this)
                    }
                    else -> {
                        // All other install states are only logged.
                        Log.d(
                            TAG, String.format(
                                "InstallStateUpdatedListener: state: %s",
                                installState.installStatus()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * These three handlers back the options built with enabled = false. Each one logs its own
     * event and opens the sign-up prompt.
     */
    private fun onCafeClick(activity: MainActivity) {
        reportEvent("click_cafe")
        activity.showSignUpPrompt()
    }

    /**
     * Opens the loyalty forms, where openLoyaltyForms also logs banner_click with the driver id.
     */
    private fun onReferralBannerClick(activity: MainActivity, view: View) {
        reportEvent("click_banner_referral")
        activity.openLoyaltyForms()
    }

    /**
     * Asks the presenter from the base class to close the banner. onBannerClosed is where this
     * screen hides the header.
     */
    private fun onBonusClick(activity: MainActivity, view: View) {
        (activity.getPresenter() as BannerPresenter).requestCloseBanner()
    }

    /**
     * The click listener is replaced on each PhoneChanged emission, so the number dialed is always
     * the one from the latest event.
     */
    private fun bindHotlineButton(activity: MainActivity, event: MainViewModel.Event.PhoneChanged) {
        activity.binding.cardSecondary?.let {
            it.setOnClickListener { dialHotline(activity, event, it) }
        }
    }

    /**
     * Hands the base class the inflated root, so it is valid only after onCreate assigns binding.
     */
    override fun getRootView(): View {
        return this.binding.root
    }

    /**
     * Dials only when the device has telephony and some activity resolves the DIAL intent, which
     * keeps startActivity from throwing ActivityNotFoundException. Uri.fromParts encodes the
     * number as the scheme-specific part of the tel URI.
     */
    private fun dialHotline(activity: MainActivity, event: MainViewModel.Event.PhoneChanged, view: View) {
        reportEvent("call_hotline")
        if (AppUtils.hasTelephonyFeature(activity)) {
            val localIntent =
                Intent("android.intent.action.DIAL", Uri.fromParts("tel", event.number, null))
            if (localIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(localIntent)
            } else {
                activity.showLoadingDialog()
            }
        } else {
            activity.showLoadingDialog()
        }
    }

    private fun onLogoutClick(activity: MainActivity, view: View) {
        activity.startActivity(Intent(activity, JivoLogoutActivity::class.java))
    }

    private fun onShowerClick(activity: MainActivity) {
        reportEvent("click_shower")
        activity.showSignUpPrompt()
    }

    private fun onLaundryClick(activity: MainActivity) {
        reportEvent("click_wash")
        activity.showSignUpPrompt()
    }

    /**
     * These category tiles map to list keys through openServiceList: parking, tire, wash, shop for
     * the wiper tile and tent for the repair tile.
     */
    private fun onParkingClick(activity: MainActivity) {
        activity.openServiceList("parking")
    }

    private fun onTireClick(activity: MainActivity) {
        activity.openServiceList("tire")
    }

    private fun onWashingClick(activity: MainActivity) {
        activity.openServiceList("wash")
    }

    private fun onWiperClick(activity: MainActivity) {
        activity.openServiceList("shop")
    }

    private fun onRepairClick(activity: MainActivity) {
        activity.openServiceList("tent")
    }

    /**
     * With no user, it shows the sign-in-required dialog. With independetDriver equal to 1, it
     * shows a BannerDialog with its defaults. Otherwise the list opens only when activeServices is
     * present and its m equals 1, and every other case shows the mail-unavailable dialog. Example:
     * independetDriver 0 with m 0 gives the unavailable dialog.
     */
    private fun onMailClick(activity: MainActivity) {
        val userModel = activity.userModel
        if (userModel != null) {
            if (userModel.independetDriver != 1) {
                val activeServices = userModel.activeServices
                if (activeServices != null) {
                    if (activeServices.m == 1) {
                        val intent = Intent(activity, ListActivity::class.java)
                        intent.putExtra("extra-category", "mail")
                        intent.putExtra("auth_user", activity.isAuthorized)
                        activity.startActivity(intent)
                        // Returning here skips the unavailable dialog below.
                        return
                    }
                }
                val dialog = BannerDialog.newInstance(desc = activity.getString(ResourceIdsFifth.mailServiceUnavailable))
                dialog.show(activity.supportFragmentManager, BannerDialog().toString())
            } else {
                val dialog = BannerDialog()
                dialog.show(activity.supportFragmentManager, BannerDialog().toString())
            }
        } else {
            val dialog = BannerDialog.newInstance(desc = activity.getString(ResourceIdsFifth.mailServiceRequiresSignIn))
            dialog.show(activity.supportFragmentManager, BannerDialog().toString())
        }
    }

    /**
     * Sends only the id to AppMetrica, as the driverID attribute. One-argument reportEvent calls
     * in this class cannot match this overload and resolve to the imported app.util.reportEvent.
     */
    private fun reportEvent(eventName: String, token: String, id: String) {
        AppMetrica.reportEvent(eventName, mapOf("driverID" to id))
    }

    /**
     * Runs on the second appUpdateInfo fetch from onCreate. One status code shows the restart
     * snackbar. Another starts the flow with type 1, the immediate type per the comment below,
     * under request code 999.
     */
    private fun handleUpdateResult(activity: MainActivity, appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == 11) {
            activity.showUpdateSnackbar()
        }
        // A SendIntentException from launching the update UI is only printed.
        try {
            if (appUpdateInfo.updateAvailability() == 3) {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    1,
                    activity,
                    999
                )
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the fetch from checkForAppUpdate. It prefers flexible type 0 and falls back to
     * immediate type 1. When neither is allowed, updateType stays null and nothing starts.
     */
    private fun requestUpdateIfAvailable(activity: MainActivity, appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2) {
            try {
                // Гибкое обновление (0), иначе немедленное (1)
                val updateType: Int? = if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                    0
                } else if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                    1
                } else {
                    null
                }
                // Only the flexible path registers installStateListener, and it does so before the
                // flow starts so that install state changes reach it.
                if (updateType != null && updateType == 0) {
                    activity.appUpdateManager.registerListener(activity.installStateListener)
                }
                if (updateType != null) {
                    // Request code 999 is the one onActivityResult checks to log a failed update
                    // flow.
                    activity.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        activity,
                        999
                    )
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The token is read from Paper's default book under token. The local driverId shadows the
     * field: a non-zero field value is sent as text, and zero uses AppUtils.getOrCreateDriverId.
     * Example: a field value of 42 sends "42" in both the event and the driver_id extra.
     */
    private fun openLoyaltyForms() {
        val token: String = Paper.book().read("token") ?: "YOUR_DEFAULT_TOKEN"
        val id = Integer.valueOf(this.driverId)
        val driverId: String = if (id != 0) {
            id.toString()
        } else {
            AppUtils.getOrCreateDriverId(applicationContext)
        }
        reportEvent("banner_click", token, driverId)
        // Request code 0 matches an early return in onActivityResult, so nothing is done with this
        // result.
        startActivityForResult(
            Intent(this, LoyaltyFormsActivity::class.java).putExtra("token", token)
                .putExtra("driver_id", driverId),
            0
        )
    }

    private fun openServiceList(category: String) {
        val intent = Intent(this, ListActivity::class.java)
        intent.putExtra("extra-category", category)
        intent.putExtra("auth_user", this.isAuthorized)
        startActivity(intent)
    }

    /**
     * Indefinite length keeps the snackbar up until it is dismissed or its action is tapped.
     */
    private fun showUpdateSnackbar() {
        val root = binding.root

        val snackbar = Snackbar.make(
            root,
            getString(ResourceIdsFifth.updateDownloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(ResourceIdsFifth.updateRestart)) { onUpdateRetry(this, it) }
        snackbar.setActionTextColor(ContextCompat.getColor(this, ColorIds.snackbarAction))
        snackbar.show()
    }

    private fun onUpdateRetry(activity: MainActivity, view: View) {
        // completeUpdate asks the Play Core update manager to install the downloaded flexible
        // update.
        activity.appUpdateManager.completeUpdate()
    }

    /**
     * Clears the action bar title. Each optional view gets a listener only if this layout has it,
     * and the outer it (the view) is passed on because the click lambda ignores its own argument.
     */
    private fun setupClickListeners() {
        supportActionBar?.title = ""

        binding.textDetail?.let {
            it.setOnClickListener { _ ->
                onSignInClick(this, it)
            }
        }

        binding.imageBadge?.let {
            it.setOnClickListener { _ ->
                onSignInButtonClick(this, it)
            }
        }

        binding.buttonAction?.let {
            it.setOnClickListener { _ ->
                onSignUpClick(this, it)
            }
        }
    }

    /*
    Navigation
     */

    private fun onSignInClick(activity: MainActivity, view: View) {
        // The text link and the badge both open the same sign-in screen.
        activity.startActivity(Intent(activity, SignInActivityNew::class.java))
    }

    private fun onSignInButtonClick(activity: MainActivity, view: View) {
        activity.startActivity(Intent(activity, SignInActivityNew::class.java))
    }

    /**
     * Uses SignInFragment.REQUEST_CODE_SIGN_UP, so the result reaches the sign-up branch of
     * onActivityResult.
     */
    private fun onSignUpClick(activity: MainActivity, view: View) {
        val intent = Intent(activity, SignUpActivity::class.java)
        intent.putExtra("extra-type", "extra-type-sign-up")
        activity.startActivityForResult(intent, SignInFragment.REQUEST_CODE_SIGN_UP)
    }

    /**
     * This is the first of two independent update queries in onCreate. Only success has a
     * listener, so a failed query does nothing.
     */
    private fun checkForAppUpdate() {
        // Возвращает экземпляр AppUpdateInfo
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            requestUpdateIfAvailable(this@MainActivity, it)
        }
    }

    /**
     * Builds nine options in a fixed order into a three-column vertical grid, giving three rows of
     * three. isAuthorized is passed by value when each item is built, so a later change reaches
     * the items only if they are rebuilt.
     */
    private fun setupServiceOptions() {

        val items: MutableList<OptionsItem> = mutableListOf()

        items.add(OptionsItem(onClick = { onCafeClick(this) }, type = ServiceType.CAFE, enabled = false))
        items.add(OptionsItem(onClick = { onShowerClick(this) }, type = ServiceType.SHOWER, enabled = false))
        items.add(OptionsItem(onClick = { onLaundryClick(this) }, type = ServiceType.LAUNDRY, enabled = false))
        items.add(OptionsItem(onClick = { onParkingClick(this) }, type = ServiceType.PARKING, enabled = true, isAuthorized = isAuthorized))
        items.add(OptionsItem(onClick = { onTireClick(this) }, type = ServiceType.TIRE, enabled = true, isAuthorized = isAuthorized))
        items.add(OptionsItem(onClick = { onWashingClick(this) }, type = ServiceType.WASHING, enabled = true, isAuthorized = isAuthorized))
        items.add(OptionsItem(onClick = { onWiperClick(this) }, type = ServiceType.WIPER, enabled = true, isAuthorized = isAuthorized))
        items.add(OptionsItem(onClick = { onRepairClick(this) }, type = ServiceType.REPAIR, enabled = true, isAuthorized = isAuthorized))
        items.add(OptionsItem(onClick = { onMailClick(this) }, type = ServiceType.MAIL, enabled = true, isAuthorized = isAuthorized))

        val itemsAdapter = OptionsAdapter(items)
        binding.serviceOptions.let {
            it.layoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
            it.adapter = itemsAdapter
        }

        binding.layoutHeader?.let {
            it.setOnClickListener { _ ->
                onReferralBannerClick(this, it)
            }
        }

        binding.layoutBody?.let {
            it.setOnClickListener { _ ->
                onBonusClick(this, it)
            }
        }

        // The prompt gets its context before show. onAppRated opens the store page through the
        // market scheme, falls back to the web page when no app handles that scheme, and then
        // dismisses the prompt.
        appRater.setContext(this)
        appRater.show()
        appRater.setCallback(object : AppRatingPrompt.RatingCallback {
            override fun onAppRated() {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("market://details?id=$packageName")

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                appRater.dismissDialog()
            }
        })

        // Each emission casts the event to PhoneChanged and rebinds the hotline button.
        val phoneChangeObserver = Observer<MainViewModel.Event> {
            bindHotlineButton(this@MainActivity, it as MainViewModel.Event.PhoneChanged)
        }

        viewModel.phoneChangedLiveData.observe(this, phoneChangeObserver)

        // cardPrimary opens JivoLogoutActivity.
        binding.cardPrimary?.let {
            it.setOnClickListener { _ ->
                onLogoutClick(this, it)
            }
        }
    }


/*
    Overrides
*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: binding must be set before setupClickListeners and
        // setupServiceOptions read its views, and requestPhoneChange runs before
        // setupServiceOptions attaches the phone observer.
        super.onCreate(savedInstanceState)

        binding = CardListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Removed again in onDestroy, so the Jivo listener lives as long as this activity.
        Jivo.addNewMessageListener(this)

        Log.d(TAG, "onCreate()")

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(updateReceiver, IntentFilter("MY_APP_UPDATED"))

        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        setupClickListeners()

        // Notification extras are handled only on a fresh start. A recreated activity has a
        // non-null savedInstanceState and skips them, so the target screen does not open twice.
        if (getIntent().hasExtra("extra_notification_type") && savedInstanceState == null) {
            val notificationType = getIntent().getStringExtra("extra_notification_type")

            // Any type starting with openBonus goes to BonusActivity. Every other type, including
            // null, goes to DetailActivity with the type and id.
            if (notificationType?.startsWith("openBonus") == true) {// Обработка нажатия на уведомление об открытии бонусной кнопки.
                startActivity(Intent(this, BonusActivity::class.java))
            } else {// Обработка нажатия на остальные уведомления.
                val id = getIntent().getStringExtra("extra_notification_id")

                val intent = Intent(this, DetailActivity::class.java)
                intent.putExtra("extra_notification_type", notificationType)
                intent.putExtra("extra_notification_id", id)
                startActivity(intent)
            }
        }

        // The two fetches run independently. The first may start a flexible or immediate flow, and
        // the second may show the snackbar or start the immediate flow, each based on status
        // codes.
        checkForAppUpdate()

        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            handleUpdateResult(this@MainActivity, it)
        }

        viewModel.requestPhoneChange()
        setupServiceOptions()
    }

    /**
     * Removes what onCreate and requestUpdateIfAvailable registered: the Jivo listener, the
     * install listener and the local broadcast receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy()")
        Jivo.removeNewMessageListener(this)
        appUpdateManager.unregisterListener(installStateListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Stored for the long-absence check in onResume.
        lastPauseTime = Calendar.getInstance().timeInMillis
        Log.i(TAG, "onPause(): ")
    }

    override fun onResume() {
        super.onResume()
        Log.i(
            TAG,
            "onResume(): " + this.hasPendingSignUp + " " + this.activeServicesList
        )

        if (lastPauseTime > 0) {
            // Integer division turns the elapsed milliseconds into whole hours, so the reset needs
            // at least 25 full hours. Example: 90,000,000 ms gives 25 and passes, while 24 h 59
            // min is 89,940,000 ms, gives 24 and does not.
            if ((((Calendar.getInstance().timeInMillis - lastPauseTime) / 1000 / 60) / 60) > 24) {
                (getPresenter() as BannerPresenter).reset()
                // Clearing the pause time makes the reset run once per absence, after the
                // presenter reset and before the session refresh.
                lastPauseTime = 0L
                SessionRefresher.refresh(this)
            }
        }

        // Consumes the flag set in onActivityResult, so the dialog shows once per sign-up.
        if (hasPendingSignUp) {
            showErrorDialog()
            hasPendingSignUp = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult(): $requestCode $resultCode $data")

        // Branches are checked in order, and most of them return early. Request 8 with result 1
        // opens BonusActivity and forwards the active-services list when data is present.
        if (requestCode == 8 && resultCode == 1) {
            val intent = Intent(this, BonusActivity::class.java)
            if (data != null) {
                intent.putStringArrayListExtra(
                    "extra-active-services",
                    data.getStringArrayListExtra("extra-active-services")
                )
            }
            startActivity(intent)
            return
        }

        // The sign-up result is only stored here, and the dialog waits for onResume. Without data,
        // neither the list nor the flag changes.
        if (requestCode == SignInFragment.REQUEST_CODE_SIGN_UP && resultCode == 1) {
            if (data != null) {
                activeServicesList = data.getStringArrayListExtra("extra-active-services")
                this.hasPendingSignUp = true
                return
            }
            return
        }

        if (requestCode == 11 && resultCode == 1) {
            return
        }

        // Request 0 is the loyalty forms launch from openLoyaltyForms.
        if (requestCode == 0) {
            return
        }
        if (requestCode == 4) {
            if (data != null) {
                val result = data.getStringExtra("extra-number").toString().split("_")
                result[0]
                if (result.size > 1) {
                    result[1]
                }
            }
        } else if (requestCode == 999) {
            // 999 is the update flow request code. Any result other than RESULT_OK is logged as a
            // failure.
            if (resultCode != RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Shows a plain message in a BannerDialog, with the dialog's own toString as the fragment tag.
     */
    fun showIndependentDialog(message: String) {
        val dialog = BannerDialog.newInstance(desc = message)
        dialog.show(supportFragmentManager, dialog.toString())
    }

    override fun onNewMessage(hasUnread: Boolean) {
    }

    /**
     * Asks for confirmation first. Only a confirmed answer starts SignUpActivity, using request
     * code 9 rather than the SignInFragment.REQUEST_CODE_SIGN_UP constant that onSignUpClick uses.
     */
    fun showSignUpPrompt() {
        val dialogListener: AlertDialogFragment.ConfirmDialogListener =
            object : AlertDialogFragment.ConfirmDialogListener {
                override fun onConfirmed(confirmed: Boolean) {
                    if (confirmed) {
                        val intent = Intent(this@MainActivity, SignUpActivity::class.java)
                        intent.putExtra("extra-type", "extra-type-sign-up")
                        startActivityForResult(
                            intent,
                            9
                        )
                    }
                }
            }

        val message = resources.getString(ResourceIdsFifth.signUpPrompt)
        val dialog = AlertDialogFragment.newInstance(message, dialogListener)

        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * FilterState callback: closing the banner hides the header that holds the referral banner.
     */
    override fun onBannerClosed() = hideBanner()

    fun hideBanner() {
        Log.d(TAG, "Banner successfully closed")
        // GONE removes the header from the layout as well as from view, and nothing in this class
        // makes it visible again.
        binding.layoutHeader?.let {
            it.visibility = View.GONE
        }
    }
}
