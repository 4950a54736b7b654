/*
 * Submits a proposed point to the API on behalf of the current driver. The driver id is read from
 * the locally stored status before the request is built.
 */
package com.garvenor.dornet.data.offer

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.OfferPointResponse
import app.dao.RoadDao
import app.mapper.EntityMapper
import io.reactivex.Single
import javax.inject.Inject

class OfferPointRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: EntityMapper,
    val dataDao: RoadDao
) {

    private val TAG = OfferPointRepository::class.java.simpleName

    fun sendOfferService(
        type: String,
        name: String,
        road: String,
        hint: String,
        contacts: String
    ): Single<OfferPointResponse> {
        // Without a stored status, the id falls back to an empty string instead of throwing.
        val driverId =
            if (dataDao.getStatus() != null) dataDao.getStatus().driverId.toString()
            else ""

        return apiService.offerPointService(driverId,  type, name, road, hint, contacts)
            .map { it }
    }
}
