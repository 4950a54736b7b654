/*
 * Wraps three vehicle-related API calls and returns their Singles unchanged, without choosing
 * schedulers, so callers decide where subscription and observation happen.
 */
package com.garvenor.dornet.data.filter

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import javax.inject.Inject

class FilterRepository @Inject constructor(
        val apiService: Api,
        val dataMapper: DataMapper,
        val dataDao: DataDao
){

    fun getVehicleGroups(
            token: String,
            customerId: Int
    ): Single<VehicleGroupsResponse> {
        // The identity map passes the response through as it is.
        return apiService.getVehicleGroups(token, customerId).map { response ->
            response
        }
    }

    fun getVehicles(
            token: String,
            customerId: Int
    ): Single<VehicleResponse> {
        // The third argument is always the fixed value 1 here.
        return apiService.getVehicles(token, customerId, 1).map { response ->
            response
        }
    }

    /**
     * Unlike the other two calls, this one needs only the token.
     */
    fun getVehicleTypes(token: String): Single<VehicleTypes> {
        return apiService.getVehicleTypes(token).map { response ->
            response
        }
    }
}
