package com.garvenor.dornet.ui.mainScreens.driver

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceIds
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import app.ui.binding.CardSummaryBinding
import com.garvenor.dornet.ui.bonus.lottery.PopupActivity
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.garvenor.dornet.ui.list.qr.QrActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The driver home (UserFragment in MainScreenActivity) as the launcher opens it for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class DriverHomeTest {
    private val home = DriverHome().apply { signIn() }

    @After
    fun tearDown() = home.close()

    /** The stored driver, the server's and the availability each bind the tiles anew, in whichever order they come. */
    private fun bound(activity: MainScreenActivity) = ViewModelProvider(activity)[MainViewModel::class.java]
        .run { listOf(userLoadedLiveData, userLiveData, availabilityLiveData).all { it.value != null } }

    @Test
    fun theHomeShowsTheServersDriverAndHisBannerUntilHeClosesIt() {
        val activity = home.open(MainScreenActivity::class.java)
        val plate = activity.findViewById<TextView>(ResourceIds.subtitle_text)
        val banner = activity.findViewById<View>(ResourceIds.layout_first)
        // the stored driver first, then the server's (its plate А123ВС77)
        DriverHome.until { plate.text.toString() == "А123ВС" && banner.visibility == View.VISIBLE }
        listOf(plate, banner).forEach(::assertSeen)
        assertEquals("Иван Петров", activity.findViewById<TextView>(ResourceIds.title_text).also(::assertSeen).text.toString())
        // the bottom navigation's items each show an icon and a label
        for (item in listOf(ResourceIds.navItemTwo, ResourceIds.navItemFour, ResourceIds.navItemSix, ResourceIds.navItemSeven).map { activity.findViewById<View>(it) })
            listOf(ResourceIds.thumbnail, ResourceIds.cardTitle).forEach { assertSeen(item.findViewById(it)) }

        // a banner answer asked for before the close (each refresh of the driver asks again) may still land after it: close again
        DriverHome.until {
            (banner.visibility == View.GONE && "58922" in home.server.state.closedBanners)
                .also { shadowOf(Looper.getMainLooper()).idle(); if (!it && banner.visibility == View.VISIBLE) tap(activity.findViewById(ResourceIds.middle_card)) }
        }
    }

    @Test
    fun theServersPopupOpensOnceAndIsNotShownAgain() {
        val activity = home.open(MainScreenActivity::class.java)
        val started = mutableListOf<android.content.Intent>()
        DriverHome.until {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == PopupActivity::class.java.name } && ("58922" to 1) in home.server.state.hiddenPopups
        }
        assertEquals(listOf("https://road-service.example/giveaway"),
            started.filter { it.component?.className == PopupActivity::class.java.name }.map { it.getStringExtra("WEBVIEW_URLS") })
    }

    @Test
    fun theCafesAndTheShowersQrOpenOnceTheServerReportsTheServicesAvailable() {
        val activity = home.open(MainScreenActivity::class.java)
        val tiles = activity.findViewById<RecyclerView>(ResourceIds.main_list)
        // the cafe (202) and the shower (200) each have their status from the server, and the tiles are bound for the last time
        DriverHome.until { bound(activity) && (tiles.adapter?.itemCount ?: 0) > 0 && listOf(202, 200).all { home.preferences.getBoolean("pref_status_$it", false) } }
        shadowOf(Looper.getMainLooper()).idle()
        // the tiles as they are bound now (a status that arrives binds them again)
        fun rows() = (0 until tiles.adapter!!.itemCount).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView }
        // only the QR services' tiles show the QR icon
        assertFalse(rows().single { it.findViewById<TextView>(ResourceIds.label).text.toString() == activity.getString(ResourceIdsFifth.parkingLabel) }
            .findViewById<View>(ResourceIds.second_image).isShown)
        for ((label, service) in listOf(ResourceIdsFifth.cafeLabel to 202, ResourceIdsFifth.showerLabel to 200)) {
            val row = rows().single { it.findViewById<TextView>(ResourceIds.label).text.toString() == activity.getString(label) }
            assertSeen(row.findViewById(ResourceIds.label))
            tap(row.findViewById(ResourceIds.second_image))
            val qr = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == QrActivity::class.java.name }
            assertEquals(service, qr.getIntExtra("service_id", 0))
            assertEquals(58922, qr.getIntExtra("driver_id", 0))
            // the QR screen: what to do with it, the QR made of the server's token, and its close
            val screen = Robolectric.buildActivity(QrActivity::class.java, qr).setup().get()
            DriverHome.until { screen.findViewById<ImageView>(ResourceIds.iconImage).drawable != null }
            listOf(ResourceIds.bodyText, ResourceIds.iconImage).forEach { assertSeen(screen.findViewById(it)) }
            tap(screen.findViewById(ResourceIds.actionButton))
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun aServiceTheDriverHasNotGotSaysItIsUnavailable() {
        // the seed's driver has no mail: its tile stands among the other services, and its tap says so
        val activity = home.open(MainScreenActivity::class.java)
        val others = activity.findViewById<RecyclerView>(ResourceIds.secondary_list)
        val mail = activity.getString(ResourceIdsFifth.mailLabel)
        // the tile as bound for the last time
        fun tile() = (0 until (others.adapter?.itemCount ?: 0)).mapNotNull { others.findViewHolderForAdapterPosition(it)?.itemView }
            .singleOrNull { it.findViewById<TextView>(ResourceIds.label).run { isShown && text.toString() == mail } }
        DriverHome.until { bound(activity) && tile() != null }
        tap(tile()!!.also { assertSeen(it.findViewById(ResourceIds.label)) })
        val dialog = CardSummaryBinding.bind(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<com.garvenor.dornet.ui.main.MessageDialogFragment>().single().requireView())
        assertEquals(activity.getString(R.string.mail_unavailable), dialog.name.also(::assertSeen).text.toString())
        assertSeen(dialog.contact) // the dialog's body as laid out, where the code gives none
        tap(dialog.title)
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.none { it is com.garvenor.dornet.ui.main.MessageDialogFragment })
    }

    @Test
    fun theTourStepsThroughTheHomeOnceAndIsNotShownAgain() {
        val activity = home.open(MainScreenActivity::class.java)
        fun step() = activity.window.decorView.allViews.firstOrNull { it.id == R.id.onboardingText } as TextView?
        DriverHome.until { step() != null }
        // each step shows on the screen; a tap on the overlay moves on; after the last one it goes
        fun onScreen(view: View) = IntArray(2).also(view::getLocationInWindow)[1].let { it >= 0 && it + view.height <= activity.window.decorView.height }
        val steps = generateSequence { step() }
            .map { step -> step.text.toString().also { assertSeen(step); assertTrue(it, onScreen(step)); tap(step.parent.parent as View) } }.toList()
        assertEquals(listOf(R.string.onboarding_tractor_info, R.string.onboarding_services, R.string.onboarding_disabled_services,
            R.string.onboarding_navigation).map(activity::getString), steps)

        // the tour is stored as seen: the home opened again decides on the vehicle's status and shows none
        val again = home.open(MainScreenActivity::class.java)
        DriverHome.until { ViewModelProvider(again)[MainViewModel::class.java].vehicleExistsLiveData.value != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(again.window.decorView.allViews.firstOrNull { it.id == R.id.onboardingText })
    }

    @Test
    fun aFailingServerLeavesEachScreenWithWhatItLastHadAndTheBonusTabWithoutItsGiveaways() {
        // every giveaway has ended: once the network is up the bonus tab hides the giveaways' card
        home.server.state.giveaways.forEach { it.addProperty("active", false) }
        val first = home.open(MainScreenActivity::class.java)
        tap(first.findViewById(ResourceIds.navItemSix))
        DriverHome.until { first.findViewById<TextView>(ResourceIds.captionText)?.text.toString() == "1200" }
        val connectivity = first.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        DriverHome.until { first.findViewById<View>(ResourceIds.secondCard)?.visibility == View.GONE }
        val lists = profileLists(first)

        // the server stops: the home keeps the driver it stored, the bonus tab hides its giveaways (its error), the profile's lists show what they kept
        home.server.stop()
        val activity = home.open(MainScreenActivity::class.java)
        val model = ViewModelProvider(activity)[MainViewModel::class.java]
        DriverHome.until { model.userLoadedLiveData.value != null && model.availabilityLiveData.value != null }
        assertEquals("Иван Петров" to "А123ВС", activity.findViewById<TextView>(ResourceIds.title_text).also(::assertSeen).text.toString() to
            activity.findViewById<TextView>(ResourceIds.subtitle_text).also(::assertSeen).text.toString())
        tap(activity.findViewById(ResourceIds.navItemSix))
        DriverHome.until { activity.findViewById<View>(ResourceIds.secondCard)?.visibility == View.GONE }
        assertEquals(lists, profileLists(activity))
    }

    /** What the profile's favourites, order history and reviews show, each opened from the profile tab. */
    private fun profileLists(activity: MainScreenActivity): List<List<String>> {
        tap(activity.findViewById(ResourceIds.navItemFour))
        return listOf(R.id.toFavorites to ResourceIds.recyclerView, R.id.toOrders to R.id.item_list, R.id.toReviews to ResourceIds.listStatusRecycler).map { (button, id) ->
            tap(activity.findViewById(button))
            DriverHome.until { (activity.findViewById<RecyclerView>(id)?.childCount ?: 0) > 0 }
            activity.findViewById<RecyclerView>(id).allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
                .map { it.also(::assertSeen).text.toString() }.toList().also { activity.onBackPressedDispatcher.onBackPressed() }
        }
    }
}
