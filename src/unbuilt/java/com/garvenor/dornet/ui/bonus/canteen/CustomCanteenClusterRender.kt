/*
 * Draws each single canteen marker on the map with the cafe pin drawable, leaving everything else
 * to the default cluster renderer.
 */
package com.garvenor.dornet.ui.bonus.canteen

import android.content.Context
import android.graphics.BitmapFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.garvenor.dornet.R
import com.garvenor.dornet.utils.MarkerUtils

class CustomCanteenClusterRender(
    private val context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<MapCanteenItem>
) : DefaultClusterRenderer<MapCanteenItem>(context, googleMap, clusterManager) {

    /**
     * Called before an individual item's marker is added; this override changes only the marker
     * icon.
     */
    override fun onBeforeClusterItemRendered(item: MapCanteenItem?, markerOptions: MarkerOptions?) {
        val markerImg = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_cafe_pin_new
        )
        // The vector drawable is turned into a bitmap by MarkerUtils and wrapped as a marker icon;
        // when markerOptions is null, nothing is set.
        markerOptions?.icon(
            BitmapDescriptorFactory.fromBitmap(
                MarkerUtils().getBitmapFromVectorDrawable(
                    R.drawable.ic_cafe_pin_new,
                    context
                )
            )
        )
    }
}
