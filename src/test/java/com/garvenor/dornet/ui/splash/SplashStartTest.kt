/*
 * Launches the app's launcher activity under Robolectric and checks which screen the splash
 * starts. The companion starts the in-process road and chat servers once for the class and points
 * the ApiClient and Jivo base-URL system properties at them before any test runs, then clears them
 * and stops both servers after the last test. Each test installs PlayServicesDevice on the
 * application before any activity is built. launch() only reports the next started activity's
 * class, so the routing test sets its state in order between launches: first the intro, then no
 * session, then a Paper token, then the is_signed flag.
 */
package com.garvenor.dornet.ui.splash

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import app.api.ApiClient
import chatserver.ChatServer
import com.jivosite.sdk.Jivo
import com.garvenor.dornet.Application
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.notification.push.PushHost
import com.garvenor.dornet.ui.intro.IntroActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import io.paperdb.Paper
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RoadServer

/**
 * The start as the host makes it: the stand-in servers on loopback, the settings pointing the app at them, the
 * manifest's Application with its graph, then the launcher. `mvn -B test -Dtest=SplashStartTest` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @Before
    fun playServices() = PlayServicesDevice.install(RuntimeEnvironment.getApplication())

    /** Launches the manifest's launcher and returns the screen it opens. */
    private fun launch(): String? {
        // setup() drives the splash through create, start and resume, and the ACTION_MAIN intent
        // matches how a launcher starts it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The main looper is paused, so only work posted with a delay of up to one second runs
        // here; a start scheduled later leaves nextStartedActivity null and launch() returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity removes the intent it returns, so each launch() reads only its own
        // splash's start.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun appStartsWithItsGraphAndTheFirstLaunchShowsTheIntro() {
        // The cast fails unless the manifest names this Application class.
        val app = RuntimeEnvironment.getApplication() as Application
        // assertSame requires the very instance Robolectric created, not just an equal one.
        assertSame(app, Application.singleton)
        assertTrue(app.generatedComponent() is PushHost)

        // A fresh Robolectric environment has no stored state, so the first launch must open the
        // intro.
        assertEquals(IntroActivity::class.java.name, launch())
    }

    @Test
    fun splashRoutesGuestDriverAndClientByTheStoredState() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The result is ignored; this launch opens the intro, and the launch after it routes by
        // session state alone.
        launch() // the first launch, past the intro
        // With no token and no is_signed flag, the splash opens the guest home.
        assertEquals(MainActivity::class.java.name, launch())

        Paper.book().write("token", "client-token")
        // A Paper token alone routes to the client home.
        assertEquals(MainClientActivity::class.java.name, launch())

        // commit() writes synchronously, so the next launch already reads the flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_signed", true).commit()
        assertEquals(MainScreenActivity::class.java.name, launch())
    }

    companion object {
        /**
         * lateinit because it is assigned in startHosts; all tests of the class share the same
         * servers.
         */
        private lateinit var road: RoadServer
        private lateinit var chat: ChatServer

        @BeforeClass
        @JvmStatic
        fun startHosts() {
            road = RoadServer.start()
            chat = ChatServer().start()
            // The servers must be started before their baseUrl is read, and both properties are
            // set before any test builds the Application that reads them.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, road.baseUrl)
            System.setProperty(Jivo.BASE_URL_PROPERTY, chat.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopHosts() {
            // Clearing the properties keeps later test classes in the same JVM from reaching
            // servers that are already stopped.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
            System.clearProperty(Jivo.BASE_URL_PROPERTY)
            road.stop()
            chat.stop()
        }
    }
}
