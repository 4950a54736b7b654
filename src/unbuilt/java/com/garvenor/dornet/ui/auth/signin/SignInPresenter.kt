/*
 * Drives the sign-in screen: each method runs one SignInInteractor call on an IO thread and
 * reports the result to SignInView on the main thread. The SMS-code login (signInClient) and the
 * email login (authClientByEmail) parse the same response. Both store the token, customer id, user
 * id and full-access flag in Paper's default book before telling the view that the client is
 * authorized. Errors go to view.onError, except where getCode and authClientByEmail turn
 * non-network failures into field messages.
 */
package com.garvenor.dornet.ui.auth.signin

import android.util.Log

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.google.gson.JsonObject
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.auth.SignInInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

import javax.inject.Inject

@ActivityScope
class SignInPresenter @Inject constructor(val signInInteractor: SignInInteractor) : AbstractBasePresenter<SignInView>() {
    fun signIn(phone: String) {
        signInInteractor.signIn(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onSignInResult(it) },
                { view?.onError(it) })
    }

    fun signInClient(phone: String, smsCode: Int) {
        signInInteractor.signInClient(phone, smsCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A missing or mistyped field throws here, after the Single has already
                    // succeeded, so the error lambda below does not receive it; the catch passes
                    // it to view.onError.
                    try {
                    // Expected shape: {token, profile: {customer_id, id, full_access}}.
                    // customer_id is stored as an Int, while id and full_access are stored as
                    // Strings.
                    val token:String = it.get("token").asString
                    val profile: JsonObject = it.get("profile").asJsonObject
                    val customerId:Int = profile.get("customer_id").asInt
                    val userId:String = profile.get("id").asString
                    val fullAccess:String = profile.get("full_access").asString

                    // All four values are read before any write, so a malformed response stores
                    // nothing. The view is told only after all four keys are written.
                    Paper.book().write("full_access",fullAccess)
                    Paper.book().write("userId",userId)
                    Paper.book().write("token",token)
                    Paper.book().write("customerId",customerId)
                    view?.onClientAuthorized()
                    } catch (e: Exception) { view?.onError(e) }
                },
                { view?.onError(it) })
    }

    /**
     * Network failures (IOException) go to the generic error handler. Any other error, such as an
     * HTTP error response, is shown as the unregistered-number message on the phone field.
     */
    fun getCode(phone: String) {
        signInInteractor.getCode(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onGetCodeResult() },
                { if (it is IOException) view?.onError(it) else view?.phoneError("Такой номер телефона не зарегистрирован") })
    }

    /**
     * A non-IOException error is shown on the email field as a wrong login/password message.
     */
    fun authClientByEmail(login: String, pass: String) {
        signInInteractor.authClientByEmail(login, pass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Parses and stores the response in the same way as signInClient, with the
                    // same catch for a malformed body.
                    try {
                    val token:String = it.get("token").asString
                    val profile: JsonObject = it.get("profile").asJsonObject
                    val customerId:Int = profile.get("customer_id").asInt
                    val userId:String = profile.get("id").asString
                    val fullAccess:String = profile.get("full_access").asString

                    Paper.book().write("full_access",fullAccess)
                    Paper.book().write("userId",userId)
                    Paper.book().write("token",token)
                    Paper.book().write("customerId",customerId)
                    view?.onClientAuthorized()
                    } catch (e: Exception) { view?.onError(e) }
                },
                { if (it is IOException) view?.onError(it) else view?.emailError("Не верный логин/пароль") })
    }

    fun getClientProfileData(token: String) {
        signInInteractor.getClientProfileData(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only logs the profile, so the view gets no success callback and hears from
                    // this call only on failure.
                    Log.i("checkItClientData: ",it.toString())
               },
                { view?.onError(it) })
    }

    /**
     * Passes the SmsResponse to the view as it is, leaving the view to read it.
     */
    fun resendSmsCode() {
        signInInteractor
            .resendSmsCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onResendSmsCodeResult(it) },
                { view?.onError(it) })
    }

    fun getDriverData(driverId: Int) {
        signInInteractor
            .getDriverData(driverId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // setFirstTime runs only after a successful load and before the view is
                    // notified. A failed load never calls it.
                    signInInteractor.setFirstTime()
                    view?.onGetDriverDataSuccess()
                },
                { view?.onError(it) })
    }
}
