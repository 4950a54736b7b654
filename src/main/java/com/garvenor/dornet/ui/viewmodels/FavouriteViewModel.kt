/*
 * Loads favourite items through FavouritesLoader's callback, keeps them as the current list and
 * announces them on onDataLoaded. favourites exposes that same list object, and removeFavourite
 * edits it in place. A removal therefore also changes the list that observers received in
 * FavouritesLoaded.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.favourite.FavouritesLoader
import com.garvenor.dornet.data.api.model.BaseModel
import data.repository.ServiceDataRepository.ListCallback

class FavouriteViewModel(private val favouriteInteractor: FavouritesLoader) : ViewModel() {
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData() }
    private var _favourites: ArrayList<BaseModel> = arrayListOf()
    val favourites: ArrayList<BaseModel> get() = _favourites

    fun loadFavourites() {
        favouriteInteractor.loadFavourites(object : ListCallback {
            override fun onResult(list: ArrayList<BaseModel>) {
                // Stores the reference without copying it, so later removals edit the callback's
                // list.
                _favourites = list
                onDataLoaded.postValue(FavouritesLoaded(list))
            }
        })
    }
    /**
     * position must lie in 0 until size; otherwise removeAt throws IndexOutOfBoundsException.
     */
    fun removeFavourite(position: Int) {
        _favourites.removeAt(position)
    }

    companion object {
        sealed class FavouritesIdle
        class FavouritesLoaded(val list: ArrayList<BaseModel>) : UiState()


    }
}
