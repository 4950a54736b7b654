/*
 * Activates or rejects a partner for the stored driver, and loads driver data. getDriverData takes
 * the driver id from the stored user entity when none is given. It writes each fetched UserModel
 * to the DAO through the mapper. On network failures it falls back to the stored entity.
 */
package com.garvenor.dornet.data.partner

import android.util.Log
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.mapper.DataMapper
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class PartnerRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    private val TAG = PartnerRepository::class.java.simpleName

    fun activatePartner(
        partnerId: String
    ): Single<JsonObject> {
        // A missing stored user gives an empty driver id rather than an error; rejectPartner
        // resolves the id the same way.
        val driverId =
            if (dataDao.getUserModelEntity() != null) dataDao.getUserModelEntity().driverId.toString()
            else ""

        return apiService.activatePartner(driverId,  partnerId)
            .map {
                Log.i("activate: ", it.toString())
                it
            }
    }

    fun rejectPartner(
        partnerId: String
    ): Single<JsonObject> {
        val driverId =
            if (dataDao.getUserModelEntity() != null) dataDao.getUserModelEntity().driverId.toString()
            else ""

        return apiService.rejectPartner(driverId,  partnerId)
            .map {
                Log.i("reject: ", it.toString())
                it
            }
    }

    fun getDriverData(driverId: Int = 0): Single<UserModel> {

        Log.i(TAG, "getDriverData(): driverId = $driverId")

        // The default 0 means the stored user's id is used. For example, getDriverData() reads the
        // entity first, while getDriverData(42) calls the API with "42" directly.
        return Single.just(driverId)
            .flatMap { _driverId ->
                if (_driverId == 0) {
                    dataDao.findUserModelEntity().flatMap { ume ->
                        apiService.getDriverData("${ume.driverId}")
                    }
                } else {
                    apiService.getDriverData("${_driverId}")
                }
            }.map { userModel ->
                dataDao.insert(dataMapper.mapToUserModelEntity(userModel))
                userModel
            }.onErrorResumeNext { t ->
                Log.i(TAG, "getDriverData(): onErrorResumeNext: $t")
                // Only host-lookup and timeout errors switch to the stored entity; any other error
                // is rethrown to the subscriber.
                if (t is UnknownHostException || t is TimeoutException || t is SocketTimeoutException) {
                    dataDao.findUserModelEntity().map { ume ->
                        dataMapper.mapUserModelEntityToUserModel(ume)
                    }
                } else {
                    throw t
                }
            }
    }
}
