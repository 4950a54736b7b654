/*
 * Starts BonusInteractor requests for bonuses, bonus types, unused bonuses, driver data,
 * activation, the canteen list and the independent driver message. Each request runs on the io
 * scheduler and delivers to the view on the main thread, only while a view is attached. All but
 * getIndependentDriverMessage return the Disposable, so the caller can cancel the request. Errors
 * reach onError as the throwable's message, which may be null. getIndependentDriverMessage passes
 * the whole throwable instead.
 */
package com.garvenor.dornet.ui.bonus

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.bonus.BonusInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class BonusPresenter @Inject constructor(
    val bonusInteractor: BonusInteractor
) : AbstractBasePresenter<BonusView>() {

    fun getBonus(): Disposable {
        return bonusInteractor.getBonus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetBonusSuccess(it)
            }, {
                view?.onError(it.message)
            })
    }

    fun getDriverData(): Disposable {
        return bonusInteractor.getDriverData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetDriverDataSuccess(it)
            }, {
                view?.onError(it.message)
            })
    }

    fun getBonusTypes(): Disposable {
        return bonusInteractor.getBonusTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetBonusTypesSuccess(it)
            }, {
                view?.onError(it.message)
            })
    }

    fun getUnusedBonus(): Disposable {
        return bonusInteractor.getUnusedBonus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetUnusedBonusSuccess(it)
            }, {
                view?.onError(it.message)
            })
    }

    fun activateBonuses(): Disposable {
        return bonusInteractor.activateBonuses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null or empty result from activation calls nothing on the view, so the view
                // hears of success only when at least one element came back.
                if (it != null && it.size > 0) {
                    view?.onActivateNonactiveBonusesSuccess()

                }
            }, {
                view?.onError(it.message)
            })
    }

    /**
     * A successful result is dropped; only failures reach the view.
     */
    fun getCanteenList(): Disposable {
        return bonusInteractor.getCanteenList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                view?.onError(it.message)
            })
    }

    fun getIndependentDriverMessage() {
        bonusInteractor.getIndependentDriverMessage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view gets the "message" member of the response, read as a string.
                view?.showIndependentDriverMessage(it.get("message").asString)
            }, {
                view?.onError(it)
            })
    }
}
