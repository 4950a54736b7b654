/*
 * Sends a driver's rating and review text to the endpoint that matches the kind of place being
 * rated. The driver id is taken from RoadDao's status at call time. A server reply that carries an
 * error text becomes an error of the returned Single, so callers get one failure path for both
 * transport and server errors.
 */
package com.garvenor.dornet.data.rating

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Result
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.Wash
import app.dao.RoadDao

import io.reactivex.Single

import javax.inject.Inject

class RatingRepository @Inject constructor(
    val apiService: Api,
    val dataDao: RoadDao
) {

    fun leaveReview(baseModel: BaseModel, rate: String, text: String): Single<Result> {
        // Branches are tried top to bottom, and the first type match picks the endpoint; RenleTo
        // goes to leaveTireReview, while Tires goes to leaveTireNewReview.
        val single = when (baseModel) {
            is Parking -> {
                apiService.leaveParkingReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Wash -> {
                apiService.leaveWashReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is RenleTo -> {
                apiService.leaveTireReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Tent -> {
                apiService.leaveTentReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Shop -> {
                apiService.leaveShopReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Store -> {
                apiService.leaveStoreReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Tires -> {
                apiService.leaveTireNewReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            is Aligment -> {
                apiService.leaveAlignmentReview(baseModel.id, dataDao.status.driverId, rate, text)
            }
            else -> {
                // Any other BaseModel subtype fails at once with an Exception that has no message,
                // and no request is made.
                Single.error(Exception())
            }
        }.map { res ->
            if (!res.error.isNullOrEmpty()) {
                throw Exception(res.error)
            } else {
                res
            }
        }
        return single
    }
}
