/*
 * Passes the five offer fields to the interactor and reports success or failure to the attached
 * OfferPointView.
 */
package com.garvenor.dornet.ui.offerpoint

import com.zensalio.retailnavigator.di.activity.ActivityScope
import app.listeners.CancellableTask
import app.listeners.ResultCallback
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.offer.OfferPointInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class OfferPointPresenter @Inject constructor(
    val offerPointInteractor: OfferPointInteractor
) : AbstractBasePresenter<OfferPointView>(), CancellableTask {

    /** The screen (a BaseActivity) hands itself in as its view, and takes it back when destroyed. */
    override fun execute(resultCallback: ResultCallback) = takeView(resultCallback as OfferPointView)

    override fun start() = detachFromView()


    fun sendOffer(
        type: String,
        name: String,
        road: String,
        hint: String,
        contacts: String
    ) {
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // sent() and onError() can update views. If view is null by then, the result is dropped.
        offerPointInteractor.sendOffer(
            type, name, road, hint, contacts
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.sent()
            }, {
                view?.onError(it)
            })
    }
}
