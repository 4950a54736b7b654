/*
 * Requests a JWT for a driver and service pair from the injected repository and returns the raw
 * JSON object Single.
 */
package com.garvenor.dornet.domain.qr

import com.google.gson.JsonObject
import com.garvenor.dornet.data.qr.QrRepository

import io.reactivex.Single

import javax.inject.Inject

class QrInteractor @Inject constructor(
                                           val qrRepository: QrRepository) {

     fun getJwtToken(driverId: Int, serviceId: Int): Single<JsonObject> {
        return qrRepository.getJwtToken(driverId,serviceId)
    }
}
