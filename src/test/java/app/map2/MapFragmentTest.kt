package app.map2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.dao.Rows
import com.garvenor.dornet.PlayServicesDevice
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.ui.detail.NavigationChooserDialog
import com.garvenor.dornet.ui.detail.PlaceDetailDialog
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.map.MapActivity
import com.garvenor.dornet.ui.viewmodels.ListViewModel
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
import server.RoadServer

/**
 * The list's map page as ListActivity builds it for a category from the home tile, under the manifest's Application,
 * on a device with Play services (the maps stand-in) and against the road-service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val db = AppDatabase.build(app)

    init {
        db.roadDao().insertUser(Rows.user(58922, "Петров"))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("driver_id", "58922").putBoolean("is_signed", true).commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        PlayServicesDevice.install(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
    }

    @Test
    fun theMapPageHoldsAMarkerForEachPointOfTheCategoryAndATappedOneOpensItsCard() {
        val parkings = server.state.points.filter { it["cat"].asString == "p" }.map { LatLng(it["lat"].asString.toDouble(), it["lng"].asString.toDouble()) }
        val earlier = CreatorImpl.maps()
        val intent = Intent(app, ListActivity::class.java).putExtra("extra-category", "parking").putExtra("auth_user", true)
        val activity = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
        val map = { CreatorImpl.maps().lastOrNull { it !in earlier } }
        DriverHome.until { map()?.markers()?.size == parkings.size }
        val markers = map()!!.markers()
        assertEquals(parkings.toSet(), markers.map { it.get("Position") }.toSet())

        markers.first().click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(markers.first().get("Position"), ViewModelProvider(activity)[ListViewModel::class.java].selectedMapItem?.position)
        // the card reads its actions; "show on the map" opens the point's map
        val card = (activity.supportFragmentManager.findFragmentByTag(PlaceDetailDialog::class.java.simpleName) as PlaceDetailDialog).requireView()
        assertEquals(listOf("Закрыть", "Скопировать координаты", "Показать на карте", "Маршрут"),
            listOf(R.id.action_button, R.id.action_title, R.id.action_subtitle, R.id.action_value).map { card.findViewById<TextView>(it).also(::assertSeen).text.toString() })
        tap(card.findViewById(R.id.action_subtitle))
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // with Yandex Navigator on the phone, the card's route offers it by name and hands it the route
        val navigator = Intent(Intent.ACTION_VIEW, Uri.parse("yandexnavi://")).setPackage("ru.yandex.yandexnavi")
        shadowOf(app.packageManager).addResolveInfoForIntent(navigator, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "ru.yandex.yandexnavi"; name = "Navi" } })
        markers.first().click()
        shadowOf(Looper.getMainLooper()).idle()
        tap((activity.supportFragmentManager.findFragmentByTag(PlaceDetailDialog::class.java.simpleName) as PlaceDetailDialog).requireView().findViewById(R.id.action_value))
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<NavigationChooserDialog>().single().requireView()
        assertEquals("Закрыть", chooser.findViewById<TextView>(R.id.card_list_action_button).also(::assertSeen).text.toString())
        val yandex = chooser.findViewById<ViewGroup>(R.id.card_list_section_five)
        assertEquals("Яндекс Навигатор", (yandex.getChildAt(0) as TextView).also(::assertSeen).text.toString())
        tap(yandex)
        assertEquals("ru.yandex.yandexnavi", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun theMapPageLetsGoOfAMapThatComesBackAfterItLeft() {
        val intent = Intent(app, ListActivity::class.java).putExtra("extra-category", "parking").putExtra("auth_user", true)
        val pages = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get().supportFragmentManager
        val page = pages.fragments.filterIsInstance<MapFragment>().single()
        // the page makes its view anew and asks for its map again, then leaves before the map comes back on the main
        // looper (as when ListActivity is recreated for the system's night mode under the "auto" theme)
        pages.beginTransaction().detach(page).commitNow()
        pages.beginTransaction().attach(page).commitNow()
        pages.beginTransaction().remove(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle() // the map's return after the page left must throw nothing (requireContext())
    }
}
