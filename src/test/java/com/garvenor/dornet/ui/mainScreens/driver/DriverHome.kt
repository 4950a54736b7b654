package com.garvenor.dornet.ui.mainScreens.driver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.dao.Rows
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.ui.splash.SplashActivity
import io.paperdb.Paper
import java.io.Closeable
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RoadServer

/**
 * The homes' tests: the road-service stand-in on loopback with the setting pointing the app at it, the manifest's
 * Application with its graph, and the screen the launcher opens (past the first launch's intro).
 */
class DriverHome : Closeable {
    val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    val app = RuntimeEnvironment.getApplication()
    val db = AppDatabase.build(app)
    val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    init {
        // Paper's store outlives a test: no client token is left from another (a guest or a driver has none)
        Paper.book().delete("token")
        // AppCompat's set of live screens outlives a test under Robolectric (a device starts a new process): screens
        // of earlier tests would be recreated by a change of the night mode
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** The driver the seed data knows, signed in as the app stores it. */
    fun signIn(driverId: Int = 58922) {
        db.roadDao().insertUser(Rows.user(driverId, "Петров"))
        preferences.edit().putString("driver_id", "$driverId").putBoolean("is_signed", true).commit()
    }

    /** Launches the manifest's launcher (twice on a first launch) and returns the intent of the screen it opens. */
    fun launch(): Intent {
        var next: Intent? = null
        repeat(2) {
            if (next == null || next!!.component!!.className.endsWith("IntroActivity")) {
                val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                next = shadowOf(splash).nextStartedActivity
            }
        }
        return next!!
    }

    /** The screens [open] opened: closed with the test, as the process ends on a device (a live one would still take answers meant for the next test). */
    private val opened = mutableListOf<AutoCloseable>()

    /** Opens the screen the launcher starts, as the host would. */
    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, launch().also {
        assertTrue(it.component!!.className, it.component!!.className == type.name)
    }).also { opened += it }.setup().get()

    override fun close() {
        opened.forEach { it.close() }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
    }

    companion object {
        /** Runs the main looper until [done] holds, read each time right after the looper ran (the screen as it is now), for at most 10 s. */
        fun until(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            shadowOf(Looper.getMainLooper()).idle()
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(done())
        }

        /** Runs the main looper until the LiveData holds a value (posted from a worker thread), for at most 10 s. */
        fun <T> LiveData<T>.await(): T {
            until { value != null }
            return value!!
        }
    }
}
