/*
 * Wraps the driver account's network calls and local storage in RxJava Singles for callers. Each
 * suspend call on ApiClient runs in rxSingle, and getOrThrow turns a failed Result into an error
 * of the Single. Successful responses update RoadDao (the stored driver), GiveawayDao (bonuses)
 * and the push binding. Two in-memory fields, authUser and driverDataBonus, hold the current
 * driver between calls. getDriverData, authorizeByPhone, registerDriver or getUserDataLog must set
 * them first; until then, requests that read driverDataBonus send "0". clearSession resets both.
 */
package app.driver

import android.content.Context
import android.util.Log
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.dao.GiveawayDao
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.util.AppUtils
import app.util.RatePreferences
import com.google.gson.JsonObject
import com.garvenor.dornet.Application
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.BannerResponse
import com.garvenor.dornet.data.api.model.Bonus
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.data.api.model.GenericAvailability
import com.garvenor.dornet.data.api.model.NotToShowPopupResponse
import com.garvenor.dornet.data.api.model.OwnerStatus
import com.garvenor.dornet.data.api.model.PopupResponse
import com.garvenor.dornet.data.api.model.RegNumStatus
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.UnusedBonus
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.notification.push.PushRegistrar
import io.paperdb.Paper
import io.reactivex.rxjava3.core.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.rxSingle

class DriverRepository(
    private val context: Context,
    private val apiService: ApiService,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao,
    private val bonusDao: GiveawayDao,
    private val bonusMapper: GiveawayMapper,
    private val sharedPreferencesHelper: RatePreferences,
    private val ktorApi: ApiClient,
    private val pushRegistrar: PushRegistrar,
) {
    /**
     * Current driver model. It is set by registerDriver and getDriverData and cleared by
     * clearSession. When it is null, the banner and popup calls may fall back to the device id.
     */
    private var authUser: UserModel? = null
    /**
     * Current driver id, sent as a string by most requests. 0 means no driver is known;
     * registerPushDriver never binds that value.
     */
    private var driverDataBonus: Int = 0
    /**
     * Holds the SMS code from the last changeDriverData or requestSmsAuthorization response with a
     * non-zero code or errorCode 0.
     */
    private var driverDataSmsCode: Int = 0
    /**
     * Phone number from the last changeDriverData call whose response asked for SMS confirmation.
     */
    private var identity: String? = null
    fun getKtorApi(): ApiClient = ktorApi
    companion object {
        private val TAG = DriverRepository::class.java.simpleName
    }

    /**
     * Reads driverDataBonus when the Single is subscribed, not when it is built, so an id set
     * later is still used.
     */
    fun getJsonData(): Single<JsonObject> = rxSingle { ktorApi.fetchDriverMessage(driverDataBonus.toString()) }.map { it.getOrThrow() }
    /**
     * Only calls markNotFirstLaunch. Unlike clearSession, it leaves the DAOs and the in-memory
     * driver untouched.
     */
    fun clearCache() {
        sharedPreferencesHelper.markNotFirstLaunch()
    }

    fun changeDriverData(
        phone: String,
        firstName: String,
        secondName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String,
    ): Single<ChangeDriver> {
        Log.i(TAG, "changeDriverData(): $driverDataBonus")
        return rxSingle {
            ktorApi.changeDriverData(driverDataBonus.toString(), firstName, secondName, patronymicName, phone, tractorNum, trailerNum)
        }.map { it.getOrThrow() }.map {
            // Runs only after getOrThrow succeeds, so a failed request leaves the stored driver
            // unchanged. The DAO takes secondName before firstName, and the arguments follow that
            // order.
            dataDao.updateUser(driverDataBonus, secondName, firstName, patronymicName, tractorNum, trailerNum)
            // A non-zero code means the phone change has to be confirmed by SMS
            if (it.smsCode != 0) {
                driverDataSmsCode = it.smsCode
                identity = phone
            }
            it
        }
    }

    /**
     * A driverId of 0 means "use the stored driver's id". With saveDriverId true, the bonus data
     * is also refreshed before the user is emitted.
     */
    fun getDriverData(driverId: Int = 0, saveDriverId: Boolean): Single<UserModel> {
        Log.i(TAG, "getDriverData(): driverId = $driverId")
        // With no network connection, no request is made and the stored driver is returned as is.
        if (AppUtils.isLoggedIn(context)) {
            return Single.just(driverId)
                .flatMap { id ->
                    if (id == 0) {
                        // Reads the stored driver only to get its id, then fetches fresh data from
                        // the server. If no driver is stored, the await fails and the error goes
                        // to onErrorResumeNext below.
                        rxSingle { dataDao.next.await() }.flatMap { entity ->
                            rxSingle { ktorApi.getDriverData(entity.driverId.toString()) }.map { it.getOrThrow() }
                        }
                    } else {
                        rxSingle { ktorApi.getDriverData(driverId.toString()) }.map { it.getOrThrow() }
                    }
                }
                .map { authorUser ->
                    dataDao.insertUser(dataMapper.toUserEntity(authorUser))
                    // Push binding happens on every successful fetch, before the optional bonus
                    // refresh.
                    registerPushDriver(authorUser.driverId, authorUser.identityToken)
                    authorUser
                }
                .flatMap { authorUser ->
                    if (saveDriverId) saveDriverId(authorUser.driverId).map { authorUser } else Single.just(authorUser)
                }

                .onErrorResumeNext { throwable ->
                    Log.i(TAG, "getDriverData(): onErrorResumeNext: $throwable")
                    // Network failures fall back to the locally stored driver
                    if (throwable is UnknownHostException || throwable is TimeoutException || throwable is SocketTimeoutException) {
                        rxSingle { dataDao.next.await() }.map { entity ->
                            println("Sending back $entity")
                            dataMapper.fromUserEntity(entity)
                        }
                    } else {
                        // Throwing inside the lambda turns any other error back into an error of
                        // the returned Single.
                        throw throwable
                    }
                }
                .map { user ->
                    Log.i(TAG, "getDriverData(): $user")
                    // Runs for both the fetched driver and the stored fallback, so the in-memory
                    // state follows whatever is emitted.
                    authUser = user
                    driverDataBonus = user.driverId
                    user
                }
        }
        // This path does not set authUser or driverDataBonus.
        return rxSingle { dataDao.next.await() }.map { entity ->
            println("Sending back $entity")
            dataMapper.fromUserEntity(entity)
        }
    }

    fun registerDriver(
        firstName: String,
        secondName: String,
        patronymicName: String,
        phone: String,
        tractorRegNum: String,
        trailerRegNum: String,
        promoCode: String,
    ): Single<RegistrationResponse> {
        return rxSingle { ktorApi.registerDriver(firstName, secondName, patronymicName, phone, tractorRegNum, trailerRegNum, promoCode) }.map { it.getOrThrow() }.map { it ->
            if (it.errorCode == 0) {
                // The driver is kept only in memory here. activateDriver later writes authUser to
                // the DAO once the SMS code is accepted. Fields the response does not supply are
                // left as empty strings and promocode 0.
                driverDataBonus = it.driverId
                authUser = UserModel(it.driverId, secondName, firstName, patronymicName, phone, tractorRegNum, "", trailerRegNum, "", promocode = 0)
            }
            it;
        }

    }

    fun getSessionState(): Single<GenericAvailability> {
        val next = dataDao.status
        // If no driver is stored, an empty id is sent instead of "0".
        val driverId: String = next?.driverId?.toString() ?: ""
        return rxSingle { ktorApi.isServiceAvailable(driverId) }.map { it.getOrThrow() }
    }

    fun getDriverPhoto(): Single<JsonObject> {
        return rxSingle { ktorApi.removeAccount(driverDataBonus.toString()) }.map { it.getOrThrow() }
    }

    fun getDriverProfile(): Single<BannerResponse> {
        val auth = Paper.book().read<String>("token") ?: ""
        // Without a known driver the device id identifies the user
        val id = if (authUser == null && driverDataBonus == 0) AppUtils.getDeviceId(context) else driverDataBonus.toString()
        return if (authUser != null) {
            rxSingle { ktorApi.checkBannerVisibility(auth, id) }.map { it.getOrThrow() }
        } else {
            rxSingle { ktorApi.checkBannerVisibility2(auth, id) }.map { it.getOrThrow() }
        }
    }

    fun checkAuthorization(driverId: String, type: String): Single<AuthorizeModel> {
        return rxSingle { ktorApi.resendCode(driverId, type) }.map { it.getOrThrow() }
    }

    /**
     * Emits true when the given numbers differ from authUser's. Example: stored tractor "A1" with
     * no trailer and regNum "A1_T9" gives tractor equal, trailer differs but is newly added to an
     * empty stored value, so false. Stored trailer "T9" with regNum "A1" gives trailer "" against
     * "T9", so true. && binds tighter than ||, so a tractor mismatch alone gives true.
     */
    fun checkRegNum(regNum: String): Single<Boolean> {
        Log.i(TAG,"checkRegNum(): regNum = $regNum, userModel.regNum = ${authUser?.tractorNumber}, ${authUser?.trailerNumber}")
        val tractorNumber = authUser?.tractorNumber
        val trailerNumber = authUser?.trailerNumber
        // regNum holds the tractor and the optional trailer number joined by "_"
        return Single.just(regNum).map {
            val parts = regNum.split("_")
            // With no "_" the trailer becomes "", which is compared with the stored trailer as is.
            Pair(parts[0], if (parts.size > 1) parts[1] else "")
        }.map { (tractor, trailer) ->
            tractor != tractorNumber || trailer != trailerNumber && !(trailer.isNotEmpty() && trailerNumber.isNullOrEmpty())
        }
    }

    fun requestSmsAuthorization(): Single<AuthorizeModel> {
        return rxSingle { ktorApi.resendCode(driverDataBonus.toString(), "sms") }.map { it.getOrThrow() }.map { it ->
            if (it.errorCode == 0) {
                // The code is stored only on errorCode 0. Other responses are still emitted to the
                // caller.
                driverDataSmsCode = it.smsCode;
            }

            it
        }

    }

    fun closeBanner(): Single<CloseBannerResponse> {
        val auth = Paper.book().read<String>("token") ?: ""
        val id = if (authUser == null && driverDataBonus == 0) AppUtils.getDeviceId(context) else driverDataBonus.toString()

        // The logging callbacks do not change the result. Errors still reach the subscriber.
        return rxSingle { ktorApi.closeBanner(auth, id) }
            .map { it.getOrThrow() }
            .doOnSuccess {
                if (it.errorCode == 0) {
                    Log.i(TAG, "Banner closed successfully: ${it.result}")
                } else {
                    Log.e(TAG, "Failed to close banner: Error code ${it.errorCode}")
                }
            }
            .doOnError { error ->
                Log.e(TAG, "Error closing banner", error)
            }
    }

    fun activatePhone(phone: String, requestType: Int): Single<JsonObject> {
        // Passes any error on unchanged.
        return rxSingle { ktorApi.requestSmsAuth(phone, requestType) }.map { it.getOrThrow() }.onErrorResumeNext { throwable ->
            Single.error(
                throwable
            )
        }
    }

    fun getChangePhone(): Single<ChangePhoneResponse> {
        return rxSingle { ktorApi.getHotlinePhoneNumber() }.map { it.getOrThrow() }
    }

    fun authorizeByPhone(phone: String, type: String): Single<AuthorizeModel> {
        return rxSingle {
            ktorApi.authorizeDriver(
                phone, type
            )
        }.map { it.getOrThrow() }.map { authorizeModel ->
            if (authorizeModel.errorCode == 0) {
                registerPushDriver(
                    authorizeModel.driverId, authorizeModel.identityToken
                )
                driverDataBonus = authorizeModel.driverId
            }
            authorizeModel
        }
    }

    fun clearSession() {
        // Resets the theme before the stored data is cleared.
        Application.instance.setThemeMode("default")
        // The id has to be read before dataDao.deleteUsers, which drops the stored driver the id
        // comes from.
        val methodId = dataDao.status?.driverId?.toString() ?: ""
        // Unused bonuses are deleted by driver id. If no driver is stored, the empty id is passed.
        bonusDao.deleteUnusedBonus(methodId)
        bonusDao.deleteBonus()
        dataDao.deleteFavouritePoints()
        dataDao.deleteUsers();
        // Unbinding here, after the stores are cleared, pairs with the bindUser calls made on
        // login.
        pushRegistrar.unbindUser()
        driverDataBonus = 0;
        authUser = null;
    }

    fun getPopupStatus(): Single<PopupResponse> {
        val auth = Paper.book().read<String>("token") ?: ""
        // Same id rule as getDriverProfile: the device id only when no driver is known at all.
        val id = if (authUser == null && driverDataBonus == 0) AppUtils.getDeviceId(context) else driverDataBonus.toString()
        return rxSingle { ktorApi.fetchPopup(auth, id) }.map { it.getOrThrow() }
    }

    fun activateDriver(smsCode: String): Single<ActivateResponse> {
        return rxSingle {
            ktorApi.activateDriver(
                driverDataBonus.toString(), smsCode
            )
        }.map { it.getOrThrow() }.map {
            if (it.errorCode == 0) {
                registerPushDriver(driverDataBonus, it.identityToken)
                // The returned Single is built here and not subscribed within this map.
                saveDriverId(driverDataBonus)
                // Persists the driver kept by registerDriver. If authUser is null, nothing is
                // inserted.
                authUser?.let { user -> dataDao.insertUser(dataMapper.toUserEntity(user)) };
            }
            it
        }
    }

    fun getUserRegistration(regNo: String): Single<OwnerStatus> {
        return rxSingle {
            // The token is read inside rxSingle, so it is looked up at subscription time.
            val auth = Paper.book().read<String>("token") ?: "API_TOKEN_PLACEHOLDER"
            ktorApi.getClientStatus(regNo, auth)
        }.map { it.getOrThrow() }
    }

    fun getUserDataLog(): Single<UserModel> {
        Log.i(TAG, "getUserData(): ")
        return rxSingle { dataDao.next.await() }.map { dbUserModel ->
            Log.i(TAG, "getUserData(): $dbUserModel")
            val userData = dataMapper.fromUserEntity(dbUserModel)
            // Sets driverDataBonus from the stored row, but authUser stays as it was.
            driverDataBonus = dbUserModel.driverId;
            userData
        }
    }

    fun sendPhoneCode(phone: String, type: String): Single<JsonObject> {
        // The !! makes a successful but null result fail the Single with a NullPointerException.
        return rxSingle { ktorApi.requestAuthCode(phone, type) }.map { it.getOrThrow()!! }

    }

    fun getJsonByPhone(phone: String): Single<JsonObject> {
        return apiService.loadJsonByPhone(phone)
    }

    fun getRegNumStatus(tractorRegNum: String): Single<RegNumStatus> {
        return rxSingle { ktorApi.checkVehicleActive(tractorRegNum) }.map { it.getOrThrow() }
    }

    fun loginWithEmail(login: String, pass: String): Single<JsonObject> {
        // Only the message is logged, and only when it is non-null. The error still propagates.
        return rxSingle { ktorApi.login(EmailLogin(login, pass)) }.map { it.getOrThrow() }.doOnError { it ->
            it.message?.let {
                Log.i(
                    TAG, it
                )
            }
        }
    }

    fun getAppConfig(): Single<AppConfigResponse> {
        return rxSingle {
            ktorApi.fetchAppConfig("API_TOKEN_PLACEHOLDER")
        }.map { it.getOrThrow() }.doOnSuccess { config ->
            Log.i(
                TAG,
                "AppConfig: Language = ${config.language.defaultLanguage}, Menu size = ${config.menu.list.size}"
            )
        }.doOnError { error ->
            Log.e(
                TAG,
                "Error fetching app configuration",
                error
            )
        }
    }

    fun dismissPopup(popupId: String): Single<NotToShowPopupResponse> {
        val auth: String = Paper.book().read<String>("token") ?: ""
        // The same device-id fallback as the banner calls, so the dismissal is tied to the same
        // marker.
        val userMarker = if (authUser == null && driverDataBonus == 0) AppUtils.getDeviceId(context) else driverDataBonus.toString()
        return rxSingle { ktorApi.fetchNotToShowPopup(auth, userMarker, popupId) }
            .map { it.getOrThrow() }
            .doOnSuccess {
                if (it.errorCode == 0) {
                    Log.i(TAG, "Popup will not be showed to the user anymore: ${it.result}")
                } else {
                    Log.e(TAG, "Failed to send popup status: Error code ${it.errorCode}")
                }
            }.doOnError { it ->
                Log.e(TAG, "NotToShowPopup error", it)
            }
    }

    /**
     * Ids of 0 or below are ignored, so an unknown driver is never bound.
     */
    private fun registerPushDriver(driverId: Int, identityToken: String?) {
        if (driverId <= 0) return
        pushRegistrar.bindUser(
            userType = "driver",
            userId = driverId.toLong(),
            identityToken = identityToken,
        )
    }

    /**
     * Refreshes the bonus data for driver c in three requests: current bonus, unused bonuses, then
     * bonus types. Each step stores its rows before the next request starts. Any failure stops the
     * chain and fails the Single.
     */
    private fun saveDriverId(c: Int): Single<BonusTypes> {
        return rxSingle {
            ktorApi.fetchBonus(c.toString())
        }.map { it.getOrThrow() }.map { it ->
            val b: Bonus = it.bonus
            val next = dataDao.status
            // Rows are tagged with the stored driver's id, not with c. If no driver is stored, the
            // tag is an empty string.
            val driverId: String = next?.driverId?.toString() ?: ""
            bonusDao.insertBonus(bonusMapper.toBonusEntity(b, driverId))
            it
        }.flatMap {
            apiService.loadUnusedBonuses(c.toString())
        }.map {
            for (i in it.bonusesList.indices) {
                // The element is cast to UnusedBonus, so an element of another type throws
                // ClassCastException and fails the Single.
                val e: UnusedBonus = it.bonusesList[i] as UnusedBonus
                val dbUserModels = dataDao.status
                val driverId = dbUserModels?.driverId?.toString() ?: ""
                // Each row is inserted with the fixed value "isSend".
                bonusDao.insertUnusedBonus(bonusMapper.toUnusedBonusEntity(e, "isSend", driverId))
            }
            it
        }.flatMap {
            apiService.loadBonusTypes(c.toString())
        }.map {
            for (i in it.bonustypes.indices) {
                val elem: BonusType = it.bonustypes[i] as BonusType
                bonusDao.insertBonusType(bonusMapper.toBonusTypeEntity(elem))
            }
            // Overwrites the response's bonus with the stored value. parseInt throws
            // NumberFormatException if that value is not an integer string, failing the Single
            // after the types are already stored.
            it.bonus = Integer.parseInt(bonusDao.bonus.bonus)
            it;
        }
    }
}
