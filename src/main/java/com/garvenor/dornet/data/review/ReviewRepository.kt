/*
 * Fetches the reviews tied to the current driver and delivers them to a callback instead of
 * returning a stream. The driver id comes from RoadDao's status. The request runs on the IO
 * scheduler, and results come back on the Android main thread.
 */
package com.garvenor.dornet.data.review

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Review
import app.dao.RoadDao
import app.mapper.EntityMapper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

class ReviewRepository @Inject constructor(
    val apiService: Api,
    val dataDao: RoadDao,
    val dataMapper: EntityMapper
) {

    /**
     * Both methods run on the main thread, and one of them fires once the request finishes.
     */
    interface ListCallback {
        fun onDataLoaded(reviewList: ArrayList<Review>)

        fun onError(throwable: Throwable?)
    }

    fun loadData(callback: ListCallback) {
        // When there is no status the request is still sent, with an empty string in place of the
        // driver id.
        val service = if (dataDao.status != null) {
            dataDao.status.driverId.toString()
        } else {
            ""
        }
        apiService.getReviews(service)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reviews ->
                    callback.onDataLoaded(reviews.reviews)
                },
                {
                    // Failures reach the caller through onError.
                    callback.onError(it)
                }
            )
    }
}
