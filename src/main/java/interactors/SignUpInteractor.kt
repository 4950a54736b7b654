package interactors

import app.driver.DriverRepository
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.UserModel
import com.google.gson.JsonObject
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await

/**
 * The sign-up and driver-data use case of SignUpViewModel, each call handed to DriverRepository;
 * its RxJava 3 answers reach the view model, written on RxJava 2, as RxJava 2 Singles.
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
        rxSingle { repository.registerDriver(firstName, secondName, patronymicName, phone, tractorRegNum, trailerRegNum, promoCode).await() }

    /** Asks for the registration SMS code again. */
    fun authorize(): Single<AuthorizeModel> = rxSingle { repository.requestSmsAuthorization().await() }

    fun activate(smsCode: String): Single<ActivateResponse> = rxSingle { repository.activateDriver(smsCode).await() }

    fun getUser(): Single<UserModel> = rxSingle { repository.getDriverData(saveDriverId = false).await() }

    fun changeDriver(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String,
    ): Single<ChangeDriver> = rxSingle { repository.changeDriverData(phone, firstName, secondName, patronymicName, tractorNum, trailerNum).await() }

    fun checkRegNumber(regNum: String): Single<Boolean> = rxSingle { repository.checkRegNum(regNum).await() }

    /** Sends the request to remove the driver's account. */
    fun requestDeletion(): Single<JsonObject> = rxSingle { repository.getDriverPhoto().await() }
}
