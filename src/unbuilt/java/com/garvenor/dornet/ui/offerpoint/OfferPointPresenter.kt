package com.garvenor.dornet.ui.offerpoint

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.offer.OfferPointInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class OfferPointPresenter @Inject constructor(
    val offerPointInteractor: OfferPointInteractor
) : AbstractBasePresenter<OfferPointView>() {

    /**
     * Sends on the io scheduler and reports sent or onError on the main thread. The view may
     * already be gone by then, hence the null-safe calls.
     */
    fun sendOffer(
        type: String,
        name: String,
        road: String,
        hint: String,
        contacts: String
    ) {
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
