/*
 * Drives the sign-up and profile screen. Each SignUpInteractor request runs on the IO scheduler,
 * and its result or error is delivered to the attached view on the main thread. Every delivery
 * goes through view?, so results that arrive while no view is attached are dropped. The
 * subscriptions are not stored, so nothing here cancels a request that is in flight. A successful
 * activation also starts a reload of the driver data.
 */
package com.garvenor.dornet.ui.auth.signup

import android.os.Handler

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.auth.SignUpInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class SignUpPresenter @Inject constructor(
    val signUpInteractor: SignUpInteractor
) : AbstractBasePresenter<SignUpView>() {

    fun registerNewDriver(
        firstName: String,
        secondName: String,
        patronymicName: String,
        phone: String,
        tractorRegNum: String,
        trailerRegNum: String,
        promoCode: String
    ) {
        signUpInteractor.registerNewDriver(
            firstName,
            secondName,
            patronymicName,
            phone,
            tractorRegNum,
            trailerRegNum,
            promoCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onRegisterNewDriverResponse(it) },
                { view?.onError(it) }
            )
    }

    fun resendSmsCode() {
        signUpInteractor.resendSmsCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onResendSmsCodeResponse(it) },
                { view?.onError(it) }
            )
    }

    fun activateDriver(smsCode: String) {
        signUpInteractor.activateDriver(smsCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getDriverData()
                    // This Handler is created on the main thread because observeOn has moved
                    // delivery there. It posts the activation result one second later, but
                    // getDriverData has no ordering with it, so onUserDataLoaded may arrive either
                    // before or after onActivateDriverResponse.
                    Handler().postDelayed({ view?.onActivateDriverResponse(it) }, 1000)
                },
                {
                    view?.onError(it)
                }
            )
    }

    /**
     * This call is not subscribed or scheduled, so it runs on the caller's thread and reports
     * nothing back to the view.
     */
    fun exitProfile() {
        signUpInteractor.exitProfile()
    }

    fun getDriverData() {
        signUpInteractor.getDriverData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onUserDataLoaded(it)
            }, { error ->
                if (error is EmptyResultSetException){
                    view?.onEmptyUser()
                } else {
                    view?.onError(error)
                }
            })
    }

    fun changeDriverData(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String
    ) {
        signUpInteractor.changeDriverData(
            phone,
            firstName,
            secondName,
            patronymicName,
            tractorNum,
            trailerNum
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response counts as a success only when smsCode is 0 and errorCode is
                    // neither 2 nor 3. For example, smsCode 0 with errorCode 1 succeeds, while
                    // smsCode 0 with errorCode 3, or any nonzero smsCode, sends the result text to
                    // onError.
                    if (it.smsCode == 0 && it.errorCode != 3 && it.errorCode != 2) {
                        view?.onChangeDriverDataSuccess(it.result)
                    } else {
                        view?.onError(it.result)
                    }
                },
                {
                    view?.onError(it)
                }
            )
    }

    fun changeDriverPhone(smsCode: String) {
        signUpInteractor.changeDriverPhone(smsCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onChangePhoneResponse(it)
                },
                {
                    view?.onError(it)
                }
            )
    }

    fun checkRegNum(regNum: String){
        signUpInteractor.checkRegNum(regNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onCheckRegNumResponse(it) },
                { view?.onError(it) }
            )
    }

    /**
     * A successful removal request is reported through onError with a fixed message, and a failed
     * request is reported through onError with the thrown error.
     */
    fun removeAccount(){
        signUpInteractor.removeAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onError("Запрос на удаление успешно отправлен") },
                { view?.onError(it) }
            )
    }
}
