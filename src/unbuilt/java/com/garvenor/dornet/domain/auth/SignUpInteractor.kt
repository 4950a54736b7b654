/*
 * Thin domain layer over AuthRepository for driver registration, profile edits, phone change and
 * account actions. Every method forwards its arguments in the same order and returns the
 * repository's result unchanged, adding no validation or caching.
 */
package com.garvenor.dornet.domain.auth

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.SmsResponse
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.auth.AuthRepository

import io.reactivex.Single

import javax.inject.Inject

class SignUpInteractor @Inject constructor(val authRepository: AuthRepository) {

    /**
     * Arguments pass through by position, so callers must keep the three name parts, the phone and
     * the two registration numbers in this order. Nothing is checked here: empty strings,
     * including an empty promoCode, reach the repository as given.
     */
    fun registerNewDriver(
        firstName: String,
        secondName: String,
        patronymicName: String,
        phone: String,
        tractorRegNum: String,
        trailerRegNum: String,
        promoCode: String
    ): Single<RegistrationResponse> =
        authRepository.registerNewDriver(
            firstName,
            secondName,
            patronymicName,
            phone,
            tractorRegNum,
            trailerRegNum,
            promoCode
        )

    fun resendSmsCode(): Single<SmsResponse> = authRepository.resendSmsCode()

    /**
     * Takes the SMS code as a String, whereas SignInInteractor.signInClient takes it as an Int.
     */
    fun activateDriver(smsCode: String): Single<ActivateResponse> = authRepository.activateDriver(smsCode)

    /**
     * Returns nothing, so callers cannot observe completion or failure through this class.
     */
    fun exitProfile() {
        authRepository.exitProfile()
    }

    // The driver id is left at the repository's default
    fun getDriverData(): Single<UserModel> = authRepository.getDriverData(isSignIn = false)

    /**
     * Here phone comes first, while registerNewDriver takes it after the names. Swapping
     * same-typed String arguments would compile without error.
     */
    fun changeDriverData(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String
    ): Single<ChangeDriver> =
        authRepository.changeDriverData(phone, firstName, secondName, patronymicName, tractorNum, trailerNum)

    fun changeDriverPhone(smsCode: String): Single<ChangePhoneResponse> =
        authRepository.changeDriverPhone(smsCode)

    fun checkRegNum(regNum: String): Single<Boolean> = authRepository.checkRegNum(regNum)

    /**
     * Forwards with no arguments, so the repository decides which account is removed.
     */
    fun removeAccount(): Single<JsonObject> = authRepository.removeAccount()

    fun activatePartner(partnerId: String): Single<JsonObject> = authRepository.activatePartner(partnerId)

    fun rejectPartner(partnerId: String): Single<JsonObject> = authRepository.rejectPartner(partnerId)
}
