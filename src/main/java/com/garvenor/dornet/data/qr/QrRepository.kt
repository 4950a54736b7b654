/*
 * Asks the API for a JWT for one driver and service, sending the driver id as a string.
 */
package com.garvenor.dornet.data.qr

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api

import io.reactivex.Single

import javax.inject.Inject

class QrRepository @Inject constructor(
    val apiService: Api
) {

    fun getJwtToken(driverId: Int, serviceId: Int): Single<JsonObject> {
        return apiService.getJwtToken(driverId.toString(), serviceId)
            .map {
                it
            }
    }
}
