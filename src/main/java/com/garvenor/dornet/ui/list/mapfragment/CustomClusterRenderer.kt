/*
 * Chooses the marker icon for each map cluster item before it is drawn. An item's own
 * baseModel.category wins; only when it is null does the category given to the renderer decide.
 * Each known category maps to a base icon, which is swapped for a favourite variant when favorit
 * is exactly "1". An unknown or absent category keeps the generic ic_marker. The chosen resource
 * is turned into a bitmap through DrawableToBitmap and set on the MarkerOptions.
 */
package com.garvenor.dornet.ui.list.mapfragment

import android.content.Context
import android.graphics.BitmapFactory

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.garvenor.dornet.R
import app.util.DrawableToBitmap

/**
 * category is the fallback for items that carry no category of their own; with the default null,
 * such items get ic_marker.
 */
class CustomClusterRenderer(private val context: Context, googleMap: GoogleMap,
                            clusterManager: ClusterManager<MapItem>, private val category: String? = null) :
        DefaultClusterRenderer<MapItem>(context, googleMap, clusterManager) {

    /**
     * DefaultClusterRenderer calls this for a single, unclustered item before its marker is added,
     * so the icon must be set on markerOptions here.
     */
    override fun onBeforeClusterItemRendered(item: MapItem, markerOptions: MarkerOptions) {
        val isFavorite = item!!.baseModel.favorit == "1"
        // Fallback when nothing below matches, e.g. item category "x", or item and renderer
        // category both null.
        var iconResource: Int = R.drawable.ic_marker
        // Precedence example: an item with category "p" under a renderer built with "shop" gets
        // the parking icon, not the shop icon.
        if (item.baseModel.category == null) {
            if (category != null) {
                // Full category names; the same icons as the one-letter codes below, e.g. "tire"
                // and "t" both give ic_tyre_svg.
                when (category) {
                    "shop" -> {
                        iconResource = R.drawable.ic_shops_svg
                        if (isFavorite) {
                            iconResource = R.drawable.ic_shop_fav_pin
                        }
                    }

                    "store" -> {
                        iconResource = R.drawable.ic_store_pin
                        if (isFavorite) {
                            iconResource = R.drawable.ic_store_fav_pin
                        }
                    }

                    "tent" -> {
                        iconResource = R.drawable.ic_tent_svg
                        if (isFavorite) {
                            iconResource = R.drawable.ic_tent_fav_pin
                        }
                    }

                    "parking" -> {
                        iconResource = R.drawable.ic_parking_svg
                        if (isFavorite) {
                            iconResource = R.drawable.ic_parking_pin_fav
                        }
                    }

                    "mail" -> {
                        iconResource = R.drawable.ic_mail_pin
                        if (isFavorite) {
                            iconResource = R.drawable.ic_mail_fav_pin
                        }
                    }

                    "wash" -> {
                        iconResource = R.drawable.ic_wash_svg
                        if (isFavorite) {
                            iconResource = R.drawable.ic_wash_fav_pin
                        }
                    }

                    "tire" -> {
                        iconResource = R.drawable.ic_tyre_svg
                        if (isFavorite) {
                            iconResource = R.drawable.ic_tire_fav_pin
                        }
                    }

                    "alignment" -> {
                        iconResource = R.drawable.ic_alignment_point
                        if (isFavorite) {
                            iconResource = R.drawable.ic_aligment_pin_fav
                        }
                    }

                }
            }
        } else {
            // When the item has its own code, the renderer's category is never consulted, even if
            // the code is unknown. Example: code "r" with favorit "1" gives ic_tent_fav_pin.
            when (item.baseModel.category) {
                "t" -> {
                    iconResource = R.drawable.ic_tyre_svg
                    if (isFavorite) {
                        iconResource = R.drawable.ic_tire_fav_pin
                    }
                }

                "v" -> {
                    iconResource = R.drawable.ic_alignment_point
                    if (isFavorite) {
                        iconResource = R.drawable.ic_aligment_pin_fav
                    }
                }
                "p" -> {
                    iconResource = R.drawable.ic_parking_svg
                    if (isFavorite) {
                        iconResource = R.drawable.ic_parking_pin_fav
                    }
                }
                "s" -> {
                    iconResource = R.drawable.ic_shops_svg
                    if (isFavorite) {
                        iconResource = R.drawable.ic_shop_fav_pin
                    }
                }

                "store" -> {
                    iconResource = R.drawable.ic_store_pin
                    if (isFavorite) {
                        iconResource = R.drawable.ic_store_fav_pin
                    }
                }
                "m" -> {
                    iconResource = R.drawable.ic_mail_pin
                    if (isFavorite) {
                        iconResource = R.drawable.ic_mail_fav_pin
                    }
                }

                "r" -> {
                    iconResource = R.drawable.ic_tent_svg
                    if (isFavorite) {
                        iconResource = R.drawable.ic_tent_fav_pin
                    }
                }

                "w" -> {
                    iconResource = R.drawable.ic_wash_svg
                    if (isFavorite) {
                        iconResource = R.drawable.ic_wash_fav_pin
                    }
                }

            }

        }
        BitmapFactory.decodeResource(context.resources, iconResource)
        // A null bitmap from DrawableToBitmap throws at the !! before the icon is set.
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(DrawableToBitmap().drawableToBitmap(iconResource, context, false)!!))
    }


}
