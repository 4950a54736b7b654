/*
 * Sends a request act for a customer, with the token, to the injected repository and returns the
 * raw JSON object Single unchanged.
 */
package com.garvenor.dornet.domain.request

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import com.garvenor.dornet.data.request.RequestRepository

import io.reactivex.Single

import javax.inject.Inject

class RequestInteractor @Inject constructor(val requestRepository: RequestRepository) {

    fun sendRequest(token: String, customerId: Int, requestAct: RequestAct): Single<JsonObject> {
        return requestRepository.sendRequest(token, customerId, requestAct)
    }


}
