/*
 * Passes the repository's review fetch through unchanged as a Single list.
 */
package app.review3

import com.garvenor.dornet.data.api.model.Review
import app.reviews.ReviewRepository
import io.reactivex.Single

class ReviewSource(
    private val reviewRepository: ReviewRepository
) {
    fun getReviews(): Single<ArrayList<Review>> {
        return reviewRepository.fetchReviews()
    }
}
