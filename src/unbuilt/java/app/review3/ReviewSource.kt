package app.review3

import io.reactivex.Single
import app.reviews.ReviewRepository

class ReviewSource(
    private val reviewRepository: ReviewRepository
) {
    /**
     * Star-projected, so callers cannot rely on the operation's element type.
     */
    fun getReviews(): Single<*> {
        return reviewRepository.fetchReviews()
    }
}
