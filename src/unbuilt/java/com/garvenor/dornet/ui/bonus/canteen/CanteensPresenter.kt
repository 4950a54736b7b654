/*
 * Loads the canteen list from the bonus interactor on the IO scheduler. The result, or the error's
 * message, is delivered to the current view on the main thread.
 */
package com.garvenor.dornet.ui.bonus.canteen

import android.util.Log
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.bonus.BonusInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class CanteensPresenter @Inject constructor(val bonusInteractor: BonusInteractor) :
    AbstractBasePresenter<CanteensView>() {

    /**
     * The subscription is returned to the caller; if the view is gone when a result arrives, the
     * null-safe calls drop it.
     */
    fun getCanteenList(): Disposable {
        return bonusInteractor.getCanteenList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("getView: ", view.toString())
                view?.onGetCanteenListSuccess(it)
            }, {
                view?.onError(it.message)
            })
    }
}
