package auth

import app.driver.DriverRepository
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.UserModel
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * The sign-in use case of AuthViewModel: the code screen's calls, each handed to DriverRepository.
 */
class AuthRepository(private val repository: DriverRepository) {

    fun getUser(userId: Int): Single<UserModel> = repository.getDriverData(userId, true)

    fun onUserLoaded() = repository.clearCache()

    fun sendCode(phone: String, type: String): Single<JsonObject> = repository.sendPhoneCode(phone, type)

    /** Sends the signed-in driver's code again over the channel [type]. */
    fun authorize(driverId: String, type: String): Single<AuthorizeModel> = repository.checkAuthorization(driverId, type)

    /** A fleet client's sign-in by phone and the SMS code. */
    fun login(phone: String, smsCode: Int): Single<JsonObject> = repository.activatePhone(phone, smsCode)
}
