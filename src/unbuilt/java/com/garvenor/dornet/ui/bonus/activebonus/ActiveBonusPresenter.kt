/*
 * Runs two bonus requests through BonusInteractor off the main thread and delivers each result or
 * failure to the attached ActiveBonusView on the main thread. Both methods take the same path:
 * subscribe on the io scheduler, observe on Android's main thread, then call one view callback.
 * The view is reached through a nullable reference, so a result that arrives while no view is
 * attached is dropped.
 */
package com.garvenor.dornet.ui.bonus.activebonus

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.domain.bonus.BonusInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class ActiveBonusPresenter @Inject constructor(val bonusInteractor: BonusInteractor) :
    AbstractBasePresenter<ActiveBonusView>() {

    /**
     * Returns the Disposable from subscribe; the presenter keeps no reference to it. A failed
     * activation passes Throwable.message to the view, and that message may be null.
     */
    fun activateBonusLunch(bonusType: BonusType) = bonusInteractor.activateBonusLunch(bonusType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { activeBonusResponse ->
                view?.onActivateBonusSuccess(activeBonusResponse)
            },
            { throwable ->
                view?.onActivateBonusError(throwable.message)
            }
        )

    /**
     * A failure here goes to the view's general onError instead of a callback specific to
     * canteens.
     */
    fun getCanteenList() = bonusInteractor.getCanteenList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { canteenList ->
                view?.onGetCanteenListSuccess(canteenList)
            },
            { error ->
                view?.onError(error.message)
            }
        )

}
