/*
 * Loads favourites by giving the repository a callback of its own, which relays each error and
 * each loaded list to the caller's callback.
 */
package com.garvenor.dornet.domain.favourites

import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.favourites.FavouriteRepository
import javax.inject.Inject

class FavouriteInteractor @Inject constructor(val favouriteRepository: FavouriteRepository) {

    fun loadData(callback: FavouriteRepository.ListCallback) {
        // The anonymous wrapper changes nothing, so the caller sees exactly what the repository
        // reports, including a null throwable.
        favouriteRepository.loadData(object : FavouriteRepository.ListCallback {
            override fun onError(throwable: Throwable?) {
                callback.onError(throwable)
            }

            override fun onDataLoaded(list: ArrayList<BaseModel>) {
                callback.onDataLoaded(list)
            }

        })
    }
}
