/*
 * Connects client and driver sign-in, registration, profile editing and bonus loading to the
 * network API and the local database. Most methods wrap an Api call in an RxJava Single and, when
 * the response's errorCode is 0, copy values from it into this instance's fields: driverId,
 * userModel, smsCode and changePhone. Later calls read those fields, so the order of calls
 * matters. signIn, registerNewDriver, getUserData or getDriverData must set driverId before
 * activateDriver, resendSmsCode, changeDriverData, changeDriverPhone or removeAccount send it. The
 * driver profile is cached through DataDao, and getDriverData falls back on that cache when the
 * network cannot be reached.
 */
package com.garvenor.dornet.data.auth

import android.util.Log

import com.google.gson.JsonObject
import com.onesignal.OneSignal
import com.garvenor.dornet.Application
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.SmsResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.data.database.dao.BonusDao
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.mapper.BonusMapper
import com.garvenor.dornet.data.database.mapper.DataMapper
import com.garvenor.dornet.utils.SharedPreferencesHelper

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

/**
 * State lives in the private fields of each instance, so a multi-step flow such as registration
 * followed by activation works only when every step is called on the same instance.
 */
class AuthRepository @Inject
constructor(val apiService: Api,
            val dataMapper: DataMapper,
            val dataDao: DataDao,
            val bonusDao: BonusDao,
            val bonusMapper: BonusMapper,
            val sharedPreferencesHelper: SharedPreferencesHelper) {

    private val TAG = AuthRepository::class.java.simpleName

    // 0 means no driver is known yet. It is still sent as "0" by any call made before sign-in, and
    // getDriverData treats 0 as "use the cached profile's id".
    private var driverId = 0
    // Set by registerNewDriver and getDriverData. activateDriver persists it, and checkRegNum
    // compares against its plate numbers.
    private var userModel: UserModel? = null
    // Server-issued code kept in memory by resendSmsCode and changeDriverData. changeDriverPhone
    // checks the user's entry against this value without a request.
    private var smsCode = 0
    // New number submitted in changeDriverData; changeDriverPhone sends it and writes it locally
    // once the code matches.
    private var changePhone: String? = null

    /**
     *                      AuthClient!!
     * */

    fun getIndependentDriverMessage(): Single<JsonObject>{
        // Uses the stored driverId, so before any sign-in the request carries "0".
        return apiService.getIndependentDriverMessage(driverId.toString()).map { it }
    }

    // Failures are only logged at info level and still reach the subscriber.
    fun authClientByEmail(login: String, pass: String): Single<JsonObject> =
        apiService
            .authorizeClientByEmail(EmailLogin(login,pass))
            .map { it }
            .doOnError { it.message?.let{it1->Log.i(TAG,it1)} }


    fun getClientProfileData(token: String): Single<User> =
        apiService
            .getClientProfileData(token)
            .map { it }


    /**
     *                      AuthDriver!!
     * */

    fun  registerNewDriver(firstName: String,
                           secondName: String,
                           patronymicName: String,
                           phone: String,
                           tractorRegNum: String,
                           trailerRegNum: String,
                           promoCode:String):Single<RegistrationResponse>{

        // Only on success does this remember the new id and build a UserModel from the entered
        // fields, with empty strings and zeros for values the form does not collect. The UserModel
        // is not saved to the database until activateDriver succeeds.
        return apiService
            .registerNewDriver(firstName, secondName, patronymicName, phone, tractorRegNum,
                trailerRegNum, promoCode  )
            .map { response ->
                if(response.errorCode == 0){
                    driverId = response.driverId
                    userModel = UserModel(response.driverId, secondName, firstName, patronymicName, phone, tractorRegNum, "", trailerRegNum, "", 0, status = 0)
                }
                response
            }
    }

    fun signIn(phone: String): Single<AuthorizeModel>{
        return apiService
            .authorizeDriver(phone)
            .map { response ->
            if(response.errorCode == 0){
                // Links the OneSignal push subscription to this driver id before the id is stored.
                OneSignal.setExternalUserId(response.driverId.toString())
                driverId = response.driverId
            }
                response
        }
    }

    fun signInClient(phone: String, smsCode: Int): Single<JsonObject>{
        return apiService
            .authorizeClient(phone, smsCode)
            .map { it }
    }


    fun getCode(phone: String): Single<JsonObject> {
        return apiService
            .getCode(phone)
            .map{it}
    }

    // The returned code is parsed with toInt, so a non-numeric code makes the map throw and the
    // Single fail.
    fun resendSmsCode(): Single<SmsResponse> {
        return apiService
            .resendSmsCode(driverId.toString())
            .map {
                if(it.errorCode == 0)
                    smsCode = it.smsCode.toInt()
                it}
    }


    // With the default id of 0, the driver id is taken from the cached profile row, and the
    // profile is then fetched for it. A fetched profile overwrites the cached row. When isLogin is
    // set, the bonus download is started without waiting for it.
    fun getDriverData(driverId: Int = 0, isLogin: Boolean): Single<UserModel>{
        Log.i(TAG, "getDriverData(): driverId = $driverId")
        return Single.just(driverId)
                .flatMap { id->
                    if(id == 0)
                        dataDao.findUserModelEntity()
                            .flatMap {
                                apiService.getDriverData(it.driverId.toString())
                            }
                    else
                        apiService.getDriverData(id.toString())
        }
            .map {
                dataDao.insert(dataMapper.mapToUserModelEntity(it))
                it
            }
            .map {
                if (isLogin) {
                    getAllBonuses(it.driverId)
                }
                it
                }
            .onErrorResumeNext {
                Log.i(TAG, "getDriverData(): onErrorResumeNext: $it")
                // A device that is offline (for example, UnknownHostException) gets the last
                // cached profile instead of an error. Any other failure, such as an HTTP error, is
                // rethrown. Errors from the cache lookup in the id-0 path also pass through here.
                when (it) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException -> dataDao.findUserModelEntity().map { dataMapper.mapUserModelEntityToUserModel(it) }
                    else -> throw it
                }
            }
            .map {
                Log.i(TAG, "getDriverData(): $it")
                // Runs for both fresh and cached results, so the in-memory state always matches
                // what the caller receives.
                userModel = it
                this.driverId = it.driverId
                it
            }
    }

    // On success, binds push notifications and starts the bonus download. It also saves the
    // UserModel built by registerNewDriver, so it relies on that call having been made on this
    // instance first.
    fun activateDriver(smsCode: String): Single<ActivateResponse>{
        return apiService
            .activateDriver(driverId.toString(), smsCode)
            .map {response ->
                if (response.errorCode == 0) {

                    OneSignal.setExternalUserId(driverId.toString())
                    getAllBonuses(driverId)
                    dataDao.insert(dataMapper.mapToUserModelEntity(userModel!!))
                }
                response }
    }

    // Four requests run one after another. Each map returns Unit, so every flatMap ignores the
    // previous value, and the first failure skips all remaining steps. The chain subscribes at
    // once, so it starts even if the returned Disposable is discarded.
    fun getAllBonuses(driverId: Int):Disposable{ // ошибки игнорируются
        return apiService.getBonus(driverId.toString())
                .map { it }
                .map {
                    if (it.bonus != null) {
                        // Rows are tagged with the driverId of the cached profile row, not with
                        // the method's parameter.
                        bonusDao.insert(bonusMapper.mapBonusUserModelToEntity(it.bonus, dataDao.getUserModelEntity().driverId.toString()))
                    }
                }
                .flatMap { apiService.getUnusedBonus(driverId.toString()) }
                .map {
                    if (it.bonusesList != null) {
                        for (i in it.bonusesList.indices) {
                            bonusDao.insert(bonusMapper.mapUnusedBonusModelToEntity(it.bonusesList[i], "isSend", dataDao.getUserModelEntity().driverId.toString()))
                        }
                    }
                }
                .flatMap { apiService.getBonusTypes() }
                .map {
                    if (it.bonustypes != null) {
                        for (i in it.bonustypes.indices) {
                            bonusDao.insert(bonusMapper.mapBonusModelToEntity(it.bonustypes[i]))
                        }
                        it.bonus = bonusDao.bonus.bonus.toInt()
                    }
                }
                .flatMap { apiService.getCanteenList() }
                .map {
                    if (it.canteens != null) {
                        for (i in it.canteens.indices) {
                            bonusDao.insert(bonusMapper.mapCanteenModelToEntity(it.canteens[i]))
                        }
                    }
                }
                .subscribe({}, {})

    }


    // The unused-bonus rows are deleted before clearUserModelTable because their driverId is read
    // from the user row that table holds. Push unbinding and the in-memory reset come last.
    fun exitProfile(){
        Application.singleton.setIsNightModeEnabled("default") // обнуляем выбранную тему
        bonusDao.deleteUnusedBonus(dataDao.getUserModelEntity().driverId.toString())
        bonusDao.deleteBonus()
        dataDao.clearFavouriteTable()
        dataDao.clearUserModelTable()
        OneSignal.removeExternalUserId()
        driverId = 0
        userModel = null
    }

    // Reads only the cached row and syncs driverId from it. userModel is left unchanged.
    fun getUserData(): Single<UserModel> {
        Log.i(TAG, "getUserData(): ")
        return dataDao.findUserModelEntity()
                .map {
                    Log.i(TAG, "getUserData(): $it")
                    val user = dataMapper.mapUserModelEntityToUserModel(it)
                    driverId = it.driverId
                    user
                }
    }

    fun changeDriverData(phone: String, firstName: String, secondName: String, patronymicName: String, tractorNum: String, trailerNum: String): Single<ChangeDriver> {
        Log.i(TAG, "changeDriverData(): $driverId")
        return apiService.changeDriverData(driverId.toString(), firstName, secondName, patronymicName, phone, tractorNum, trailerNum)
                .map {
                    // The local row is updated whenever the server responds, whatever its content.
                    // The phone is not written here.
                    dataDao.updateUser(driverId, secondName, firstName, patronymicName, tractorNum, trailerNum)
                    // A non-zero code means the phone change needs SMS confirmation through
                    // changeDriverPhone.
                    if (it.smsCode != 0) {
                        smsCode = it.smsCode
                        changePhone = phone
                    }
                    it
                }
    }

    fun changeDriverPhone(smsCode: String): Single<ChangePhoneResponse>  {
        Log.i(TAG, "changeDriverPhone(): $smsCode")
        // Example: with 4821 stored, "4821" sends the request, while "1111" returns a local
        // response with code 10 and no network call. A non-numeric entry throws from toInt before
        // any Single is built.
        return if (this.smsCode == smsCode.toInt()) {
            apiService.changeDriverPhone(driverId.toString(), changePhone!!)
                    .map {
                        dataDao.updateUser(driverId, changePhone!!)
                        it
                    }
        } else
            Single.just(ChangePhoneResponse(10, "Смс код введен не верно"))
    }

    // Only calls the server; cached tables and in-memory state are left as they are.
    fun removeAccount(): Single<JsonObject> {
        return apiService.removeDriver(driverId.toString())
    }

    // Returns true when the entered plates differ from the saved ones. The input has the form
    // "tractor_trailer". Examples with saved tractor A123 and saved trailer "": "X1" gives true
    // because the tractor differs; "A123" gives false because both trailers are empty; "A123_B456"
    // gives false. With saved trailer T9, "A123_T8" gives true. If userModel is null, every input
    // gives true because the tractor differs from null.
    fun checkRegNum(regNum: String): Single<Boolean> {
        Log.i(TAG, "checkRegNum(): regNum = " + regNum + ", userModel.regNum = " + userModel?.tractorNumber + ", " + userModel?.trailerNumber)
        val tractorNum = userModel?.tractorNumber
        val trailerNum = userModel?.trailerNumber
        return Single.just(regNum)
                .map {
                    // Any parts after the second underscore are ignored.
                    val date = regNum.split("_")
                    val tractor = date[0]
                    val trailer = if(date.size > 1) date[1] else ""
                    Pair(first = tractor, second = trailer)
                }
                .map {
                    when {
                        it.first != tractorNum -> true
                        it.second == trailerNum -> false
                        // новый трейлер указан, а ранее сохранённый пуст
                        it.second.isNotEmpty() && trailerNum!!.isEmpty() -> false
                        else -> true
                    }
                }
    }

    // The driver id comes from the cached database row, not from the field, and an empty string is
    // sent when no row exists.
    fun activatePartner(partnerId: String):Single<JsonObject>{
        var driverId = ""
        if (dataDao.getUserModelEntity()!=null) driverId = dataDao.getUserModelEntity().driverId.toString()
        return apiService.activatePartner(driverId, partnerId).map { Log.i("activate: ", it.toString())
            it
        }
    }
    // Reads the driver id the same way as activatePartner, from the cached row or as an empty
    // string.
    fun rejectPartner(partnerId: String):Single<JsonObject>{
        var driverId = ""
        if (dataDao.getUserModelEntity()!=null) driverId = dataDao.getUserModelEntity().driverId.toString()
        return apiService.rejectPartner(driverId, partnerId).map { Log.i("reject: ", it.toString())
            it
        }
    }
    // Delegates to the preferences helper's resetFirstTime and returns nothing.
    fun isFirstTime(){
        sharedPreferencesHelper.resetFirstTime()
    }
}
