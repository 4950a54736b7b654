/*
 * Wraps the API's document request for one customer and hands its Single<ResultX> back to callers
 * without transforming it.
 */
package com.garvenor.dornet.data.docs

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ResultX
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper

import io.reactivex.Single

import javax.inject.Inject

class DocsRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {


    fun getDocs(token: String, customerId: Int): Single<ResultX> {
        return apiService.getDocs(token, customerId)
            .map {
                // Identity mapping: subscribers get the API's value or error unchanged.
                it
            }
    }
}
