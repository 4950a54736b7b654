package com.garvenor.dornet.ui.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.dao.Rows
import com.garvenor.dornet.PlayServicesDevice
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth
import app.ui.binding.CardPairBinding
import app.ui.binding.FilterOptionsBinding
import app.ui.binding.RatedItemBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.map.MapActivity
import com.garvenor.dornet.ui.map.MapPresenter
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
import org.robolectric.shadows.ShadowDialog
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

    /** Runs the main looper until [done] holds, for at most 30 s. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The screen [from] started last, opened as the program opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The driver home (the start's screen for a signed driver) and a tap on its parking tile. */
    private fun openParkingList(): ListActivity {
        val home = Robolectric.buildActivity(MainScreenActivity::class.java).setup().get()
        val label = home.getString(ResourceIdsFifth.parkingLabel)
        var tile: View? = null
        until {
            tile = home.findViewById<RecyclerView>(ResourceIds.main_list)?.let { rows(it).find { CardPairBinding.bind(it).label.text == label } }
            tile != null
        }
        tile!!.performClick()
        return next(home, ListActivity::class.java)
    }

    /** The rows a list shows, laid out on a tall screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** The rows of points (not of road parts) the list page shows. */
    private fun pointRows(activity: ListActivity) =
        rows(activity.findViewById(R.id.recyclerView)).filter { it.findViewById<View>(ResourceIds.label) != null }.map(RatedItemBinding::bind)

    private fun shownPoints(activity: ListActivity) = pointRows(activity).map { it.summary.text.toString() }

    private fun roads(activity: ListActivity): List<String> {
        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        return (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aCategoryShowsTheServersRoadsInTheListAndItsPointsOnTheMapTab() {
        val activity = openParkingList()
        val map = activity.findViewById<TextView>(R.id.mapFragmentState)

        until { roads(activity).size == 2 && map.text.toString() == activity.getString(R.string.map_points_count, 2) }
        assertEquals(listOf("М-11 «Нева»", "М-4 «Дон»"), roads(activity))
        assertEquals(listOf("Стоянка «Дальнобойщик»", "Стоянка «Валдай»"), shownPoints(activity).sorted().reversed())
    }

    @Test
    fun theShowerFilterNarrowsTheListToThePointsWithAShower() {
        val activity = openParkingList()
        until { shownPoints(activity).size == 2 }

        activity.findViewById<View>(R.id.buttonFilter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val options = FilterOptionsBinding.bind((sheet.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        options.checkBoxThree.isChecked = true
        options.applyButton.performClick()

        until { shownPoints(activity) == listOf("Стоянка «Дальнобойщик»") }
    }

    @Test
    fun withoutAConnectionTheStoredListShows() {
        val online = openParkingList()
        until { roads(online).size == 2 }
        online.finish()
        server.stop()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val offline = openParkingList()
        // the stored roads, in their order on the road (the server's list comes sorted by name)
        until { roads(offline) == listOf("М-4 «Дон»", "М-11 «Нева»") }
    }

    @Test
    fun aTappedPointOpensItsDetailAndTheDetailItsMap() {
        val activity = openParkingList()
        until { shownPoints(activity).isNotEmpty() }
        val row = pointRows(activity).first()
        val name = row.summary.text.toString()
        row.image.performClick()

        val detail = next(activity, DetailActivity::class.java)
        until { detail.findViewById<TextView>(R.id.detailName)?.text.toString() == name }
        detail.findViewById<View>(R.id.detailRoute).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val actions = detail.supportFragmentManager.fragments.last().requireView()
        actions.findViewById<View>(R.id.actionsMap).performClick()

        val map = next(detail, MapActivity::class.java)
        assertTrue(map.presenter is MapPresenter)
        assertEquals(name, map.findViewById<androidx.appcompat.widget.Toolbar>(R.id.pointMapToolbar).title)
    }

    @Test
    fun aPointsDetailShowsItsPhotosAndReviewsAndTogglesItAsAFavourite() {
        val activity = openParkingList()
        until { shownPoints(activity).size == 2 }
        pointRows(activity).first { it.summary.text.toString() == "Стоянка «Дальнобойщик»" }.image.performClick()
        val detail = next(activity, DetailActivity::class.java)
        val reviews = detail.findViewById<RecyclerView>(R.id.detailReviews)
        until { detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.detailPhotos).adapter?.count == 2 && reviews.adapter != null }
        assertTrue(rows(reviews).any { "Хорошая охрана, горячий душ." in textsOf(it) })

        fun favourites() = server.state.driver("58922")["favourites"].asJsonArray.map { f -> f.asJsonArray.map { it.asString } }
        detail.findViewById<View>(R.id.detailFavourite).performClick()
        until { listOf("p", "11") in favourites() }
        detail.findViewById<View>(R.id.detailFavourite).performClick()
        until { listOf("p", "11") !in favourites() }
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
