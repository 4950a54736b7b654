/*
 * Favourites screen contract: receives the favourite models the presenter loaded.
 */
package com.garvenor.dornet.ui.profile.favourites

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.BaseModel

interface MyFavouritesView : BaseView {
    fun onDataLoaded(list: ArrayList<BaseModel>)
}
