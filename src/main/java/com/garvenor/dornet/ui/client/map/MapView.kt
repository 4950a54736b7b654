/*
 * Receives the map points the presenter has already filtered to one category.
 */
package com.garvenor.dornet.ui.client.map

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BaseModel
import java.util.ArrayList

interface MapView : BaseView {
    fun onPointLoaded(points: ArrayList<BaseModel>)
}
