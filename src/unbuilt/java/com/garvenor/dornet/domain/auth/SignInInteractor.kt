/*
 * Thin domain layer over AuthRepository for the sign-in flow. Each method forwards its arguments
 * and returns the repository's RxJava Single unchanged, so threading and errors come from the
 * repository.
 */
package com.garvenor.dornet.domain.auth

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.SmsResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.auth.AuthRepository

import io.reactivex.Single

import javax.inject.Inject

class SignInInteractor @Inject constructor(val authRepository: AuthRepository) {

    fun signIn(phone: String): Single<AuthorizeModel> = authRepository.signIn(phone)

    fun signInClient(phone: String, smsCode: Int): Single<JsonObject> = authRepository.signInClient(phone, smsCode)

    fun getCode(phone: String): Single<JsonObject> = authRepository.getCode(phone)

    fun authClientByEmail(login: String, pass: String): Single<JsonObject> = authRepository.authClientByEmail(login, pass)

    fun getClientProfileData(token: String): Single<User> = authRepository.getClientProfileData(token)

    fun resendSmsCode(): Single<SmsResponse> = authRepository.resendSmsCode()

    /**
     * Passes true as the second argument after driverId; SignUpInteractor's getDriverData passes
     * isSignIn = false instead.
     */
    fun getDriverData(driverId: Int): Single<UserModel> = authRepository.getDriverData(driverId, true)

    /**
     * Only calls authRepository.isFirstTime() and discards whatever it returns.
     */
    fun setFirstTime() {
        authRepository.isFirstTime()
    }
}
