package com.garvenor.dornet.ui.client.map

import android.Manifest
import android.view.View
import android.widget.TextView
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.viewmodels.ClientStandIn
import com.google.android.gms.location.internal.GoogleLocationManagerService
import com.google.android.gms.maps.internal.CreatorImpl
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import app.resources.ResourceIds
import app.ui.binding.CardGridBinding2
import app.ui.binding.DashboardBinding
import app.resources.ResourceIdsFifth
import app.ui.binding.RadioItemBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.ui.mainScreens.client.maps.ClientMapsRouterFragment

/**
 * The fleet client's map of a kind of point, opened from the home's map card and its category card, under the manifest's Application, on a
 * device with Play services (the maps and location stand-ins) whose location the setting gives, against the
 * road-service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClientMapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val client = ClientStandIn()

    init {
        // Given as "lat,lng"; the same pair is the camera target the first test waits for.
        System.setProperty(GoogleLocationManagerService.PROPERTY, "55.7558,37.6173")
        PlayServicesDevice.install(app)
        // Granted before the map opens, so the map's location request finds the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        // Cleared so later test classes start without this location.
        System.clearProperty(GoogleLocationManagerService.PROPERTY)
        client.stop()
    }

    /**
     * Expected marker positions: the server's points of one category ("p" for parkings, "w" for
     * washes), narrowed by `where`. The coordinates are stored as text and parsed to Double.
     */
    private fun positions(category: String, where: (com.google.gson.JsonObject) -> Boolean = { true }) = client.server.state.points
        .filter { it["cat"].asString == category && where(it) }.map { LatLng(it["lat"].asString.toDouble(), it["lng"].asString.toDouble()) }

    /** The map the home's map card and then the category [card] open, and the map it draws. */
    private fun openMap(card: (CardGridBinding2) -> View): Pair<MapActivity, () -> CreatorImpl.Item?> {
        // Snapshot of the maps that already exist. The lookup then returns only the newest map
        // made after this point, or null while none is drawn.
        val earlier = CreatorImpl.maps()
        val home = client.open()
        val tabs = home.supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment
        // The map card replaces the tab's first child fragment with the maps router.
        tap(DashboardBinding.bind(tabs.childFragmentManager.fragments.first().requireView()).thirdCard)
        // The router's view must exist before its card grid can be bound.
        client.until { tabs.childFragmentManager.fragments.first().let { it is ClientMapsRouterFragment && it.view != null } }
        tap(card(CardGridBinding2.bind(tabs.childFragmentManager.fragments.first().requireView())))
        val activity = Robolectric.buildActivity(MapActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // A lambda, because the map is drawn later. Each call looks the map up again.
        return activity to { CreatorImpl.maps().lastOrNull { it !in earlier } }
    }

    @Test
    fun theMapClustersTheServersParkingsMovesToTheDeviceAndATappedOneOpensThePoint() {
        val parkings = positions("p")
        val (activity, map) = openMap { it.card2 }
        // the points and the device's location come in either order
        client.until { map()?.markers()?.size == parkings.size && map()?.camera()?.target == LatLng(55.7558, 37.6173) }
        // Compared as sets, so marker order does not matter.
        assertEquals(parkings.toSet(), map()!!.markers().map { it.get("Position") }.toSet())

        assertSeen(activity.findViewById(res.R.id.statusText)) // the screen's title names the kind of point
        // Clicking a marker shows the footer with the route and more buttons that the next lines
        // check.
        map()!!.markers().first().click()
        assertSeen(activity.findViewById(res.R.id.footerRow))
        assertEquals(activity.getString(res.R.string.button_route), activity.findViewById<TextView>(res.R.id.actionButton).also(::assertSeen).text.toString())
        assertEquals(activity.getString(res.R.string.button_more), activity.findViewById<TextView>(res.R.id.button).text.toString())
        // The more button opens the point's detail screen.
        tap(activity.findViewById<View>(res.R.id.button))
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The washes' filter offers the first wash's services; the one picked keeps the washes that offer it. */
    @Test
    fun theWashesFilterKeepsTheWashesWithThePickedService() {
        val (activity, map) = openMap { it.card7 }
        client.until { map()?.markers()?.size == positions("w").size }
        // The filter opens as a dialog, which `getLatestDialog` returns.
        tap(activity.findViewById(res.R.id.subFilter))
        val filter = ShadowDialog.getLatestDialog()
        val dryClean = app.getString(ResourceIdsFifth.category_label_cabin_dry_clean)
        val options = filter.findViewById<android.view.ViewGroup>(R.id.optionsContainer)
        // `single` fails unless exactly one option carries the dry-clean label.
        tap((0 until options.childCount).map { RadioItemBinding.bind(options.getChildAt(it)) }.single { it.textLabel.text.toString() == dryClean }.layoutItem)
        val apply = filter.findViewById<TextView>(R.id.submitButton)
        assertEquals(app.getString(R.string.filter_apply), apply.text.toString())
        tap(apply)
        // Expected result: only the washes whose `features` object has the `cabin_dry_clean` key.
        client.until { map()!!.markers().map { it.get("Position") }.toSet() == positions("w") { it["features"].asJsonObject.has("cabin_dry_clean") }.toSet() }
    }
}
