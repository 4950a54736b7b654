/*
 * Loads the review list through the injected repository's callback API rather than Rx, relaying
 * each result to the caller's callback.
 */
package com.garvenor.dornet.domain.review

import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.data.review.ReviewRepository
import com.garvenor.dornet.data.review.ReviewRepository.ListCallback

import java.util.ArrayList

import javax.inject.Inject

class ReviewInteractor @Inject constructor(val reviewRepository: ReviewRepository) {


    fun loadData(callback: ListCallback) {
        // The wrapper passes on the list and the possibly null error unchanged, inside the
        // repository's own callback call.
        reviewRepository.loadData(object : ListCallback {
            override fun onDataLoaded(reviewList: ArrayList<Review>) {
                callback.onDataLoaded(reviewList)
            }

            override fun onError(throwable: Throwable?) {
                callback.onError(throwable)
            }
        })
    }


}
