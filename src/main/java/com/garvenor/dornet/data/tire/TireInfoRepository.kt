/*
 * Fetches one page of work records for a given customer's tire through Api, passing the token, the
 * ids, the page number and the filter map straight through.
 */
package com.garvenor.dornet.data.tire

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.RenleToResponse
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject

class TireInfoRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    fun getTireWorks(token: String, customerId : Int,tireId : Int, page: Int, params: HashMap<String, String>): Single<RenleToResponse>
            = apiService.getTireWorks(token, customerId,tireId, page, params).map {
        // The map lambda hands each response back as is, so the Single emits the API's
        // RenleToResponse, or its error, unchanged.
        return@map it
    }
}
