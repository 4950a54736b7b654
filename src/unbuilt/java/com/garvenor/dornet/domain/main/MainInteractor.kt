/*
 * Routes profile and driver operations to AuthRepository. User data, driver data and driver
 * changes come back as Singles, while exiting the profile and the first-time call are made
 * immediately.
 */
package com.garvenor.dornet.domain.main

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.auth.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class MainInteractor @Inject constructor(val authRepository: AuthRepository) {

    fun getUserData(): Single<UserModel> {
        return authRepository.getUserData()
    }

    fun getIndependentDriverMessage(): Single<JsonObject> = authRepository.getIndependentDriverMessage()

    /**
     * The expression body gives this the same return type as exitProfile.
     */
    fun exitProfile() = authRepository.exitProfile()

    // First parameter keeps its default, the flag is passed explicitly
    fun getDriverData(): Single<UserModel> = authRepository.getDriverData(isRefresh = false)

    /**
     * All six strings are forwarded positionally in this order, so the order must stay in step
     * with AuthRepository.changeDriverData.
     */
    fun changeDriverData(phone: String,
                         firstName: String,
                         secondName: String,
                         patronymicName: String,
                         tractorNum: String,
                         trailerNum: String): Single<ChangeDriver> =
            authRepository.changeDriverData(phone, firstName, secondName, patronymicName, tractorNum, trailerNum)

    /**
     * Calls the repository's isFirstTime and ignores any value it returns.
     */
    fun setFirstTime() {
        authRepository.isFirstTime()
    }
}
