package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.favourite.FavouritesLoader
import data.repository.ServiceDataRepository.ListCallback

class FavouriteViewModel(private val favouriteInteractor: FavouritesLoader) : ViewModel() {
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData() }
    private var _favourites: ArrayList<Any> = arrayListOf()
    /**
     * This returns the held list, the same instance posted in FavouritesLoaded, so removals show
     * through both.
     */
    val favourites: ArrayList<Any> get() = _favourites

    fun loadFavourites() {
        favouriteInteractor.loadFavourites(object : ListCallback {
            override fun onResult(list: ArrayList<Any>) {
                _favourites = list
                onDataLoaded.postValue(FavouritesLoaded(list))
            }
        })
    }
    fun removeFavourite(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException. Nothing is posted after a
        // removal.
        _favourites.removeAt(position)
    }

    companion object {
        sealed class FavouritesIdle
        class FavouritesLoaded(val list: ArrayList<Any>) : UiState()


    }
}
