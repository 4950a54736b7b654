/*
 * Passes partner activation, partner rejection and driver data loading to PartnerInteractor. Each
 * call runs on the io scheduler and reports to the view on the main thread, only while a view is
 * attached. A driver data failure caused by an empty query result is reported as onEmptyUser
 * rather than as an error.
 */
package com.garvenor.dornet.ui.auth.signup.partners.detail

import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.partner.PartnerInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class PartnerPresenter @Inject constructor(
    val partnerInteractor: PartnerInteractor
) : AbstractBasePresenter<PartnerView>() {

    fun activatePartner(partnerId: String) {
        partnerInteractor.activatePartner(partnerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.activated() }, { view?.onError(it) })
    }

    fun rejectPartner(partnerId: String) {
        partnerInteractor.rejectPartner(partnerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.rejected() }, { view?.onError(it) })
    }

    fun getDriverData() {
        partnerInteractor.getDriverData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onUserDataLoaded(it) }, {
                // Room raises EmptyResultSetException when a query that must return one row finds
                // none, so no stored user is treated as a normal state.
                if (it is EmptyResultSetException) {
                    view?.onEmptyUser()
                } else {
                    view?.onError(it)
                }
            })
    }


}
