/*
 * Converts reviews between the API model and the database entity. Building an entity adds the
 * owner's id and type, and reading drops them again.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.data.database.entity.ReviewEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewMapper @Inject constructor() {

    fun mapEntityToModel(reviewEntity: ReviewEntity) =
        with(reviewEntity) {
            // The two positional nulls fill model parameters that have no entity field here. The
            // last three are passed by name, with date_edited mapped to dateEdited.
            Review(
                id,
                driverId,
                name,
                surname,
                fathername,
                review,
                rate,
                dataCreated,
                null,
                null,
            comment = comment,
                answered = answered,
                dateEdited = date_edited
            )
        }

    /**
     * The parameter id shadows the review's id, and review is the parameter itself, so this. is
     * needed for both. Because comment and answered use !!, a review missing either throws
     * NullPointerException.
     */
    fun mapModelToEntity(review: Review, id: String, type: String) =
        with(review) {
            ReviewEntity(
                this.id,
                driverId,
                name,
                surname,
                fathername,
                this.review,
                rate,
                dataCreated,
                id,
                type,
                comment = comment!!,
                answered = answered!!,
                date_edited = dateEdited
            )
        }

}
