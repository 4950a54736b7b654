package com.garvenor.dornet.ui.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.garvenor.dornet.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * One point on the map: the detail screen's actions and the point dialog start it, and the first commit names it
 * and holds only its Hilt base (MapBaseActivity) and its presenter. Written from its callers' extras: the point's
 * coordinates, title and category, and SHOW_ROUTE, which offers a route to it (handed to a navigator app by a geo
 * intent). The map is Google Maps' own fragment; where Play services are missing it shows nothing and the screen
 * goes on (README).
 */
class MapActivity : MapBaseActivity(), MapView {

    override fun getRootView(): View = findViewById(R.id.pointMapRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_map)
        val toolbar = findViewById<Toolbar>(R.id.pointMapToolbar)
        setupToolbar(toolbar)
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        val point = LatLng(intent.getDoubleExtra(EXTRA_LAT, 0.0), intent.getDoubleExtra(EXTRA_LON, 0.0))
        val route = findViewById<View>(R.id.pointMapRoute)
        route.visibility = if (intent.getBooleanExtra(SHOW_ROUTE, false)) View.VISIBLE else View.GONE
        route.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}")))
        }
        val map = supportFragmentManager.findFragmentById(R.id.pointMapContainer) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.pointMapContainer, it).commitNow()
            }
        map.getMapAsync { googleMap ->
            googleMap.addMarker(MarkerOptions().position(point).title(intent.getStringExtra(EXTRA_TITLE)))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15f))
        }
    }

    override fun onError(message: String?) {
        onSuccess(message)
    }

    companion object {
        const val EXTRA_LAT = "extra_lat"
        const val EXTRA_LON = "extra_lon"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_CATEGORY = "extra_category"
        const val SHOW_ROUTE = "show_route"
    }
}
