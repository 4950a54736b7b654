/*
 * Fetches the map points for a customer from the remote API and returns the response as a Single.
 */
package com.garvenor.dornet.data.map

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.UnionData
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import javax.inject.Inject

class MapClientRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    fun getPoints(token: String, customerId: Int): Single<UnionData> {
        // The identity map emits the API's UnionData unchanged.
        return apiService.getPoints(token, customerId)
            .map { it }
    }

}
