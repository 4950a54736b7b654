package app.review3

import app.async.Operation
import app.reviews.ReviewRepository

class ReviewSource(
    private val reviewRepository: ReviewRepository
) {
    /**
     * Star-projected, so callers cannot rely on the operation's element type.
     */
    fun getReviews(): Operation<*> {
        return reviewRepository.fetchReviews()
    }
}
