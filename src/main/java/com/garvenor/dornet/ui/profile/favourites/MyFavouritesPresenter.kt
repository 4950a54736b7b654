/*
 * Loads favourite points through the interactor and hands them to the attached favourites screens,
 * logging and reporting failures.
 */
package com.garvenor.dornet.ui.profile.favourites

import android.util.Log
import com.zensalio.retailnavigator.di.activity.ActivityScope
import app.listeners.CancellableTask
import app.listeners.ResultCallback
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.favourites.FavouriteRepository
import com.garvenor.dornet.domain.favourites.FavouriteInteractor
import javax.inject.Inject

@ActivityScope
class MyFavouritesPresenter @Inject constructor(
    val favouriteInteractor: FavouriteInteractor
) : AbstractBasePresenter<MyFavouritesView>(), CancellableTask {

    /** The screen (a BaseActivity) hands itself in as its view, and takes it back when destroyed. */
    override fun execute(resultCallback: ResultCallback) = takeView(resultCallback as MyFavouritesView)

    override fun start() = detachFromView()


    fun loadData() {
        favouriteInteractor.loadData(object : FavouriteRepository.ListCallback {
            override fun onDataLoaded(list: ArrayList<BaseModel>) {
                // Loaded data goes to every view in views. An error is logged under TAG and
                // reported only to view.
                views.forEach { it.onDataLoaded(list) }
            }

            override fun onError(throwable: Throwable?) {
                Log.i(TAG, "onError ${throwable?.message}")
                view?.onError(throwable)
            }
        })
    }
}
