/*
 * Loads the agreement text on an IO thread and hands it to the attached AgreementView on the main
 * thread. As a CancellableTask, execute attaches the view and start detaches it, so getAgreement
 * only reaches a view between those two calls.
 */
package com.garvenor.dornet.ui.agreement

import com.zensalio.retailnavigator.di.activity.ActivityScope
import app.listeners.CancellableTask
import app.listeners.ResultCallback
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.agreement.AgreementInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class AgreementPresenter @Inject constructor(val agreementInteractor: AgreementInteractor)
    : AbstractBasePresenter<AgreementView>(), CancellableTask {

    /** The screen (a BaseActivity) hands itself in as its view, and takes it back when destroyed. */
    override fun execute(resultCallback: ResultCallback) = takeView(resultCallback as AgreementView)

    override fun start() = detachFromView()

    /**
     * The caller owns the returned Disposable, and view?. skips the callback when no view is
     * attached.
     */
    fun getAgreement(): Disposable =
        agreementInteractor.getAgreement().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetAgreement(it.text)
            }, { view?.onError(it) })

}
