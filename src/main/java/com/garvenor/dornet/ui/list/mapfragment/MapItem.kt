/*
 * Wraps a BaseModel with position, title and snippet so the maps clustering library can place it,
 * while the renderer reads baseModel to pick icons.
 */
package com.garvenor.dornet.ui.list.mapfragment

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.garvenor.dornet.data.api.model.BaseModel

class MapItem(private val mPosition: LatLng, private val mTitle: String, private val mSnippet: String,
              val baseModel: BaseModel) : ClusterItem {

    override fun getSnippet() = mSnippet

    override fun getTitle() = mTitle

    override fun getPosition() = mPosition

    override fun getZIndex(): Float? = null
}
