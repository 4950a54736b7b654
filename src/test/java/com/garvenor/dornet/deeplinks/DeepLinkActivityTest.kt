package com.garvenor.dornet.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import app.api.ApiClient
import app.deeplink.PendingLinkStore
import app.deeplink.ForegroundObserver
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.client.cars.detail.CarDetailActivity
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.splash.SplashActivity
import androidx.navigation.fragment.NavHostFragment
import deeplink.ActivityTracker
import io.paperdb.Paper
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RoadServer

/** A link opens its screen over the home in front, or waits through the start until a home opens it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(link: String): DeepLinkActivity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()

    /** Runs the start with [intent] and returns the intent of the screen it opens. */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(splash).nextStartedActivity
    }

    /** The screens opened: closed with the test, as the process ends on a device (a live one would still take answers meant for the next test). */
    private val opened = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        (ActivityTracker.current as? MainScreenActivity)?.let { ForegroundObserver.onStop(it) }
        ActivityTracker.current = null
        PendingLinkStore.takePendingLink()
        opened.forEach { it.close() }
    }

    @Test
    fun aClientLinkWaitsThroughTheStartUntilTheClientHomeOpensIt() {
        // Nobody is signed in and the app is closed: the link waits and the start runs.
        val splash = shadowOf(open("dornet://client/vehicle?vehicle_id=11")).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        start(splash) // the intro of the first launch

        Paper.book().write("token", "client-token") // the client signs in
        val home = start()
        assertEquals(MainClientActivity::class.java.name, home.component!!.className)
        val client = Robolectric.buildActivity(MainClientActivity::class.java, home).also { opened += it }.setup().get()
        val car = shadowOf(client).nextStartedActivity
        assertEquals(CarDetailActivity::class.java.name, car.component!!.className)
        assertEquals(11, car.getIntExtra("user_id", 0))
    }

    @Test
    fun aDriverLinkOpensItsScreenOverTheDriverHome() {
        start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_signed", true).commit()
        val driver = Robolectric.buildActivity(MainScreenActivity::class.java, start()).also { opened += it }.setup().get()

        // The app is in front: the process lifecycle the host reports (Robolectric runs no startup provider).
        ForegroundObserver.onStart(driver)
        assertTrue(open("dornet://driver/profileHistory?order_id=7").isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        val host = driver.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.ordersHistoryFragment, host.navController.currentDestination!!.id)
    }

    companion object {
        private lateinit var road: RoadServer

        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            road = RoadServer.start()
            System.setProperty(ApiClient.BASE_URL_PROPERTY, road.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopTheServer() {
            road.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
