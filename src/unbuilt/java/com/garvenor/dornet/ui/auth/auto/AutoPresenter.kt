/*
 * Sends new tractor and trailer numbers through the bonus interactor off the main thread and
 * reports back to AutoView. The server's message is shown on every response, and success follows
 * only when the error code is 0.
 */
package com.garvenor.dornet.ui.auth.auto

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.bonus.BonusInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class AutoPresenter @Inject constructor(val bonusInteractor: BonusInteractor) : AbstractBasePresenter<AutoView>() {
    fun changeDriverData(tractorNum:String, trailerNum:String) {
        bonusInteractor.changeDriverData(tractorNum, trailerNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showMessage(it.result)
                if (it.errorCode == 0) {
                    view?.success()
                }
            }, { view?.onError(it) })
    }
    /**
     * Synchronous, unlike changeDriverData: it runs on the calling thread and returns at once.
     */
    fun isDriverRegistered(): Boolean = bonusInteractor.isDriverRegistered()
}
