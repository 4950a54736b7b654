/*
 * Application subclass that starts process-wide services and tracks whether the app left the
 * foreground. onCreate runs first: it sets the static singleton, registers lifecycle observers,
 * loads the saved theme mode, loads the native library, starts the analytics, push and chat SDKs,
 * and re-registers push. The push entry point is fetched lazily and then shared by the WorkManager
 * configuration and push setup. onStop and onStart share a flag, so a return from the background
 * sends one local broadcast.
 */
package com.garvenor.dornet

import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import app.deeplink.ForegroundObserver
import app.nativelib.NativeLoader
import app.resources.BaseApplication
import app.resources.ResourceIdsFifth
import com.google.firebase.FirebaseApp
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.Config
import com.garvenor.dornet.notification.DornetNotificationHandler
import com.garvenor.dornet.notification.push.PushHost
import com.onesignal.OneSignal
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.EntryPointAccessors
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.paperdb.Paper
import timber.log.Timber
import javax.inject.Inject

class Application: BaseApplication(), DefaultLifecycleObserver, Configuration.Provider, HasAndroidInjector {

    /** Set by the graph: the older screens' (dagger-android) injectors. */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher, so it must not be called before injection has set the
     * lateinit field.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Resolved only on first access, and every later read reuses that same PushHost instance.
     */
    private val pushComponent: Lazy<PushHost> = lazy { createPushComponent(this) }

    /**
     * WorkManager builds each worker through the push component's deliveryStore factory, which
     * triggers the lazy lookup if it has not happened yet.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(getPushComponent().deliveryStore).build()

    private fun getPushComponent(): PushHost = pushComponent.value

    /**
     * Starts false, so the first onStart after launch sends no broadcast.
     */
    private var wentToBackground: Boolean = false

    private var themeMode: String = "auto"

    fun getThemeMode(): String = themeMode

    /**
     * Updates the in-memory value and saves it under "theme_mode", the key onCreate reads back on
     * the next launch.
     */
    fun setThemeMode(themeMode: String) {
        this.themeMode = themeMode
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefs.edit { putString("theme_mode", themeMode) }
    }

    /**
     * Example: the app goes to the background (onStop sets the flag), then returns, and one
     * "MY_APP_UPDATED" broadcast is sent. Clearing the flag stops later starts from repeating it
     * until another stop.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // App moved to foreground
        if (wentToBackground) {
            val intent = Intent("MY_APP_UPDATED")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            wentToBackground = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // App moved to background
        wentToBackground = true
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        // Set before any other startup step, so instance can be read for the rest of onCreate.
        singleton = this

        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver)
        // Routes process-level start and stop events to the onStart and onStop overrides above.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Falls back to "auto" when no value is stored or the stored value is null.
        themeMode = prefs.getString("theme_mode", "auto") ?: "auto"

        Log.d(TAG, "google: Using Google Maps")

        NativeLoader.loadLibrary(applicationContext, "sqlite3x")

        FirebaseApp.initializeApp(this)

        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()

        AppMetrica.activate(this, config)

        // Does nothing unless the registrar reports that it is configured.
        setupPushNotifications()
        OneSignal.setNotificationOpenedHandler(DornetNotificationHandler(this))

        Timber.plant(Timber.DebugTree())

        Paper.init(this)
        Jivo.init(this)
        Jivo.setConfig(
            Config.Builder()
                .setOfflineMessage(ResourceIdsFifth.offlineMessage)
                .setWelcomeMessage(ResourceIdsFifth.welcomeMessage)
                .build()
        )
    }

    /**
     * Re-registers for push notifications when push registration is configured.
     */
    private fun setupPushNotifications() {
        val registrar = getPushComponent().registrar
        if (!registrar.isConfigured()) {
            return
        }
        registrar.reregister()
    }

    companion object {
        private val TAG = Application::class.java.simpleName

        /**
         * Looks up the Hilt PushHost entry point from the application's component.
         */
        private fun createPushComponent(application: Application): PushHost {
            return EntryPointAccessors.fromApplication(application, PushHost::class.java)
        }

        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var singleton: Application

        val instance: Application get() = singleton
    }
}
