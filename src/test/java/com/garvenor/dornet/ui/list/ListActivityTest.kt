package com.garvenor.dornet.ui.list

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.api.ApiClient
import app.dao.Rows
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.R
import com.garvenor.dornet.data.database.AppDatabase
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RoadServer

/**
 * The point list of a category, opened as the driver home's tile opens it, under the manifest's Application and its
 * graph, against the road-service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val db = AppDatabase.build(app)

    init {
        PlayServicesDevice.install(app)
        // The driver the seed data knows, signed in as the app stores it; the day theme, so the screen is not recreated.
        db.roadDao().insertUser(Rows.user(58922, "Петров"))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("driver_id", "58922").putBoolean("is_signed", true).commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun aCategoryShowsTheServersRoadsInTheListAndItsPointsOnTheMapTab() {
        val intent = Intent(app, ListActivity::class.java).putExtra("extra-category", "parking").putExtra("auth_user", true)
        val activity = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        val map = activity.findViewById<TextView>(R.id.mapFragmentState)

        until { chips.childCount == 2 && map.text.toString() == activity.getString(R.string.map_points_count, 2) }
        assertEquals(listOf("М-11 «Нева»", "М-4 «Дон»"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
    }
}
