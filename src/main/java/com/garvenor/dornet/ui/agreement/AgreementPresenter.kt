package com.garvenor.dornet.ui.agreement

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.agreement.AgreementInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class AgreementPresenter @Inject constructor(val agreementInteractor: AgreementInteractor)
    : AbstractBasePresenter<AgreementView>() {


    /**
     * The returned Disposable lets the caller cancel the request. Callbacks run on the main thread
     * and are skipped while no view is attached.
     */
    fun getAgreement(): Disposable =
        agreementInteractor.getAgreement().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onGetAgreement(it.text)
            }, { view?.onError(it) })

}
