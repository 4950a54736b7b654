/*
 * Passes each sign-in step straight to DriverRepository and returns its Single unchanged, adding
 * no threading, caching or error handling of its own.
 */
package app.auth

import app.driver.DriverRepository
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.UserModel
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * The sign-in use case of SignInPresenter (the phone screen), each call handed to DriverRepository.
 */
class AuthRepository(private val repository: DriverRepository) {

    fun sendCode(phone: String, type: String): Single<JsonObject> = repository.sendPhoneCode(phone, type)

    fun login(login: String, pass: String): Single<JsonObject> = repository.loginWithEmail(login, pass)

    fun authorize(phone: String, type: String): Single<AuthorizeModel> = repository.authorizeByPhone(phone, type)

    fun requestCode(phone: String): Single<JsonObject> = repository.getJsonByPhone(phone)

    /**
     * Delegates to DriverRepository.clearCache.
     */
    fun cacheUser() = repository.clearCache()

    /**
     * Always passes true as the second argument of getDriverData.
     */
    fun getUser(id: Int): Single<UserModel> = repository.getDriverData(id, true)
}
