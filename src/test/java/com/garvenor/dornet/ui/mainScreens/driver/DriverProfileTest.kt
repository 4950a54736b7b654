package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.ui.binding.DetailScreenBinding3
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.driver.profile.AutoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab of the driver home and the screens it opens, for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class DriverProfileTest {
    private val home = DriverHome().apply { signIn() }
    private val activity = home.open(MainScreenActivity::class.java)
    private val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

    @After
    fun tearDown() = home.close()

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers yes in the confirmation the screen shows. */
    private fun confirm() {
        val dialog = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .plus(host.childFragmentManager.fragments).filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.alertYes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedHome() = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.component?.className == MainActivity::class.java.name }

    @Test
    fun theProfileShowsTheDriverAndLogoutSignsHimOut() {
        tap(ResourceIds.navItemFour)
        DriverHome.until { activity.findViewById<TextView>(R.id.userName).text.toString() == "Иван Петров" }
        tap(R.id.exitButton)
        confirm()
        assertEquals(MainActivity::class.java.name, startedHome()?.component?.className)
        assertFalse(home.preferences.getBoolean("is_signed", true))
        assertEquals("0", home.preferences.getString("driver_id", null))
    }

    @Test
    fun theChosenThemeModeIsStoredAndAppliedOnTheNextStart() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toModeSettings)
        tap(ResourceIds.layoutLeft)
        DriverHome.until { home.preferences.getString("theme_mode", null) == "night" }
        home.launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun anAccountRemovalRequestReachesTheServerAndSignsTheDriverOut() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toProfile)
        tap(ResourceIds.form_title)
        confirm()
        DriverHome.until { 58922 in home.server.state.removalRequests && !home.preferences.getBoolean("is_signed", true) }
        assertEquals(MainActivity::class.java.name, startedHome()?.component?.className)
    }

    @Test
    fun theCarInfoShowsTheDriversPlatesAndOpensTheirEditorWithThem() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toCarInfo)
        DriverHome.until { activity.findViewById<TextView>(R.id.carInfoTractor).text.contains("А123ВС77") }
        assertTrue(activity.findViewById<TextView>(R.id.carInfoTrailer).text.contains("ВЕ123477"))
        tap(R.id.carInfoEdit)
        val edit = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AutoActivity::class.java.name }
        assertEquals("А123ВС77", edit.getStringExtra("extra-tractor-number"))
        assertEquals("ВЕ123477", edit.getStringExtra("extra-trailer-number"))
    }

    @Test
    fun theOrderHistoryListsTheServersOrdersAndOpensTheOneTapped() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toOrders)
        val list = activity.findViewById<RecyclerView>(R.id.item_list)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val wash = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Мойка грузовиков «Чистый рейс»", wash.findViewById<TextView>(ResourceIds.note).text.toString())
        wash.findViewById<View>(ResourceIds.container).performClick()
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.hasExtra("selected_history") }
        assertEquals(9001, (opened.getSerializableExtra("selected_history") as HistoryService).orderId)

        // the visit: its service's row and the services done
        val visit = DetailScreenBinding3.bind(Robolectric.buildActivity(HistoryDetailActivity::class.java, opened).setup().get().getRootView())
        assertEquals(activity.getString(R.string.service_w), visit.statusText.text.toString())
        assertNotNull(visit.statusText.compoundDrawablesRelative[0])
        assertEquals(1, visit.listServices.adapter!!.itemCount)
    }

    @Test
    fun theFavouritesListTheServersPointsOfTheDriver() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toFavorites)
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val names = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(ResourceIds.date_text)?.text?.toString() }
        assertTrue(names.toString(), names.containsAll(listOf("Стоянка «Валдай»", "Мойка грузовиков «Чистый рейс»")))
    }

    @Test
    fun theReviewsListTheDriversReviewsFromTheServer() {
        tap(ResourceIds.navItemFour)
        tap(R.id.toReviews)
        val list = activity.findViewById<RecyclerView>(ResourceIds.listStatusRecycler)
        DriverHome.until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Быстро и чисто.", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ResourceIds.rating_value_text).text.toString())
    }
}
