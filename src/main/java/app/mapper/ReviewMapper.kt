/*
 * Copies review fields between the API model and the stored entity, where the model's id is kept
 * as reviewId and name as reviewerName.
 */
package app.mapper

import app.model.ReviewEntity
import com.garvenor.dornet.data.api.model.Review

class ReviewMapper {

    fun toReview(reviewEntity: ReviewEntity): Review {

        return Review(
            id = reviewEntity.reviewId,
            driverId = reviewEntity.driverId,
            name = reviewEntity.reviewerName,
            surname = reviewEntity.surname,
            fathername = reviewEntity.fathername,
            review = reviewEntity.review,
            rate = reviewEntity.rate,
            dataCreated = reviewEntity.dataCreated,
            comment = reviewEntity.comment,
            answered = reviewEntity.answered,
            dateEdited = reviewEntity.dateEdited
        )
    }

    /**
     * The caller's id and type are stored as modelId and type, which toReview leaves out. A null
     * comment or answered is saved as "", so it comes back as "" rather than null.
     */
    fun toReviewEntity(review: Review, id: String, type: String): ReviewEntity {
        return ReviewEntity(
            reviewId = review.id,
            driverId = review.driverId,
            reviewerName = review.name,
            surname = review.surname,
            fathername = review.fathername,
            review = review.review,
            rate = review.rate,
            dataCreated = review.dataCreated,
            modelId = id,
            type = type,
            comment = review.comment ?: "",
            answered = review.answered ?: "",
            dateEdited = review.dateEdited
        )
    }
}
