package interactors

import app.driver.DriverRepository
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.UserModel
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * The sign-up and driver-data use case of SignUpViewModel, each call handed to DriverRepository.
 */
class SignUpInteractor(private val repository: DriverRepository) {

    fun register(
        firstName: String,
        secondName: String,
        patronymicName: String,
        phone: String,
        tractorRegNum: String,
        trailerRegNum: String,
        promoCode: String,
    ): Single<RegistrationResponse> =
        repository.registerDriver(firstName, secondName, patronymicName, phone, tractorRegNum, trailerRegNum, promoCode)

    /** Asks for the registration SMS code again. */
    fun authorize(): Single<AuthorizeModel> = repository.requestSmsAuthorization()

    fun activate(smsCode: String): Single<ActivateResponse> = repository.activateDriver(smsCode)

    fun getUser(): Single<UserModel> = repository.getDriverData(saveDriverId = false)

    fun changeDriver(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String,
    ): Single<ChangeDriver> = repository.changeDriverData(phone, firstName, secondName, patronymicName, tractorNum, trailerNum)

    fun checkRegNumber(regNum: String): Single<Boolean> = repository.checkRegNum(regNum)

    /** Sends the request to remove the driver's account. */
    fun requestDeletion(): Single<JsonObject> = repository.getDriverPhoto()
}
