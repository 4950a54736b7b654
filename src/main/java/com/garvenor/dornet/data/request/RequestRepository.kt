/*
 * Sends a RequestAct for one customer to the API's getAct endpoint with the caller's token and
 * hands back the raw JSON reply.
 */
package com.garvenor.dornet.data.request

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper

import io.reactivex.Single

import javax.inject.Inject

class RequestRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    /**
     * No scheduler is set here, so the caller picks the threads when subscribing.
     */
    fun sendRequest(token: String, customerId: Int, requestAct: RequestAct): Single<JsonObject> {
        return apiService.getAct(token, customerId, requestAct)
            .map {
                it
            }
    }
}
