/*
 * Opens MapActivity the way a point's card does, passing the coordinates, title, category and
 * route flag as extras, then lets the main looper run. It then checks that the newest map holds a
 * single marker at the point with the point's title, and that the camera is centred on it.
 */
package com.garvenor.dornet.ui.map

import android.content.Intent
import android.os.Looper
import com.garvenor.dornet.PlayServicesDevice
import com.google.android.gms.maps.internal.CreatorImpl
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A point on the map, opened as the point's card opens it, on a device with Play services (the maps stand-in). */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    @Test
    fun thePointsMapScreenGetsItsMapWithThePointsMarker() {
        val app = RuntimeEnvironment.getApplication()
        // Play services go on before the activity is built, since the map is requested during
        // setup.
        PlayServicesDevice.install(app)
        val position = LatLng(54.0712, 37.6401)
        val intent = Intent(app, MapActivity::class.java).putExtra(MapActivity.EXTRA_LAT, position.latitude)
            .putExtra(MapActivity.EXTRA_LON, position.longitude).putExtra(MapActivity.EXTRA_TITLE, "Стоянка «Дальнобойщик»")
            .putExtra(MapActivity.EXTRA_CATEGORY, "parking").putExtra(MapActivity.SHOW_ROUTE, true)
        Robolectric.buildActivity(MapActivity::class.java, intent).setup()
        // Idling runs the queued map callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        // maps() lists the maps created so far; last() takes the newest.
        val map = CreatorImpl.maps().last()
        val marker = map.markers().single()
        assertEquals(listOf(position, "Стоянка «Дальнобойщик»"), listOf(marker.get("Position"), marker.get("Title")))
        assertEquals(position, map.camera().target)
    }
}
