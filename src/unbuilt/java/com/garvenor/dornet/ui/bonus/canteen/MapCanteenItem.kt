/*
 * Wraps a canteen as a map cluster item. It holds the position, title and snippet that the
 * clustering library reads, and exposes the canteen itself.
 */
package com.garvenor.dornet.ui.bonus.canteen

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.garvenor.dornet.data.api.model.Canteen

class MapCanteenItem(position: LatLng, title: String, snippet: String, val canteen: Canteen) :
    ClusterItem {

    private var mPosition: LatLng = position
    private var mTitle: String
    private var mSnippet: String

    /**
     * The values are fixed at construction, and nothing in this class reassigns them afterwards.
     */
    init {
        this.mPosition = position
        this.mTitle = title
        this.mSnippet = snippet
    }

    override fun getSnippet(): String? {
        return mSnippet
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getPosition(): LatLng {
        return mPosition
    }
}
