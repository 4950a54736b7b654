package interactor

import app.driver.DriverRepository
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.BannerResponse
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.data.api.model.GenericAvailability
import com.garvenor.dornet.data.api.model.NotToShowPopupResponse
import com.garvenor.dornet.data.api.model.OwnerStatus
import com.garvenor.dornet.data.api.model.PopupResponse
import com.garvenor.dornet.data.api.model.RegNumStatus
import com.garvenor.dornet.data.api.model.UserModel
import io.reactivex.rxjava3.core.Single

/**
 * The driver home's use case (the DI graph's MainUseCase): hands each MainViewModel call to DriverRepository.
 */
class MainInteractor(private val repository: DriverRepository) {
    /** The driver stored on this device. */
    fun getUser(): Single<UserModel> = repository.getUserDataLog()
    /** The driver fetched again from the server (the stored one when it can't be reached). */
    fun getUserData(): Single<UserModel> = repository.getDriverData(saveDriverId = false)
    fun getOwnerStatus(regNo: String): Single<OwnerStatus> = repository.getUserRegistration(regNo)
    fun getRegNumStatus(tractorNum: String): Single<RegNumStatus> = repository.getRegNumStatus(tractorNum)
    fun getBanner(): Single<BannerResponse> = repository.getDriverProfile()
    fun closeBanner(): Single<CloseBannerResponse> = repository.closeBanner()
    fun getPopups(): Single<PopupResponse> = repository.getPopupStatus()
    fun hidePopup(popupId: String): Single<NotToShowPopupResponse> = repository.dismissPopup(popupId)
    fun getAppConfig(): Single<AppConfigResponse> = repository.getAppConfig()
    /** The hotline's phone number. */
    fun requestPhoneChange(): Single<ChangePhoneResponse> = repository.getChangePhone()
    fun getAvailability(): Single<GenericAvailability> = repository.getSessionState()
    fun resetSession() = repository.clearSession()
}
