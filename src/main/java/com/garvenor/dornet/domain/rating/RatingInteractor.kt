/*
 * Submits a review for the given model, made of a rating string and text, through the injected
 * repository and returns its Result Single.
 */
package com.garvenor.dornet.domain.rating

import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Result
import com.garvenor.dornet.data.rating.RatingRepository

import io.reactivex.Single

import javax.inject.Inject

class RatingInteractor @Inject constructor(val ratingRepository: RatingRepository) {

    fun leaveReview(baseModel: BaseModel, rate: String, text: String): Single<Result> {
        return ratingRepository.leaveReview(baseModel, rate, text)
    }
}
