package com.garvenor.dornet.deeplinks

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkTarget
import app.deeplink.ForegroundObserver
import app.deeplink.PendingLinkStore
import com.garvenor.dornet.ui.splash.SplashActivity
import deeplink.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links reach the screen in front when the app runs, else wait in the pending store for the splash. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    /** A main screen: it opens the targets handed to it. */
    class HomeActivity : ComponentActivity(), DeepLinkHandler {
        val targets = mutableListOf<DeepLinkTarget>()

        override fun handleDeepLink(deepLink: DeepLinkTarget) {
            targets += deepLink
        }
    }

    init {
        // A signed-in driver; the manifest's Application has opened Paper.
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_signed", true).commit()
    }

    private fun open(link: String): DeepLinkActivity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()

    @After
    fun tearDown() {
        ActivityTracker.current?.let { ForegroundObserver.onStop(it as HomeActivity) }
        ActivityTracker.current = null
        PendingLinkStore.takePendingLink()
    }

    @Test
    fun linksOfBothKindsGoToTheScreenInFront() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ActivityTracker.current = home
        ForegroundObserver.onStart(home)

        assertTrue(open("dornet://driver/profileHistory?order_id=7").isFinishing)
        assertTrue(open("dornet://client/order?id=5&category=wash").isFinishing)
        assertEquals(listOf(DeepLinkTarget.ProfileHistoryOption(7), DeepLinkTarget.OrderOption(5, "wash")), home.targets)
        assertNull(PendingLinkStore.takePendingLink())
    }

    @Test
    fun aLinkWhileTheAppIsClosedWaitsForTheSplash() {
        val link = "dornet://client/docs?type=2"
        val activity = open(link)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(link, PendingLinkStore.takePendingLink())
    }
}
