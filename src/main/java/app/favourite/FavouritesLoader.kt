/*
 * Loads favourites through the repository, wrapping the caller's callback so each result list from
 * loadData is passed on unchanged.
 */
package app.favourite

import com.garvenor.dornet.data.api.model.BaseModel
import data.repository.ServiceDataRepository

class FavouritesLoader(private val favouriteRepository: ServiceDataRepository) {

    fun loadFavourites(callback: ServiceDataRepository.ListCallback) {
        val wrapper = object : ServiceDataRepository.ListCallback {
            override fun onResult(list: ArrayList<BaseModel>) {
                callback.onResult(list)
            }
        }
        favouriteRepository.loadData(wrapper)
    }
}
