/*
 * Sends a review through the rating interactor, subscribes to the outcome and routes it to the
 * first attached ReviewView. A non-null result reaches onReviewSubmitted, and a failure reaches
 * the view's onError. subscribe returns a handle, which submitRating returns to its caller.
 */
package app.review2

import app.listeners.BasePresenter
import app.rating.RatingInteractor
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Result

class ReviewPresenter(private val ratingInteractor: RatingInteractor) : BasePresenter() {


    fun submitRating(
        baseModel: BaseModel,
        rate: String,
        text:
        String, category: String
    ): fa.c_2 =
        ratingInteractor.submit(baseModel, rate, text, category)
            .subscribeOn(va.a_2.b())
            .observeOn(ea.a_2.a()).subscribe(
        { result: Result? ->
            onRatingResult(result)
        },
                { exception ->
                    handleError(exception)
                })

    private fun onRatingResult(result: Result?) {
        if (result != null) {
            // A null result calls nothing on the view, so its submit control stays disabled.
            firstView<ReviewView>()?.onReviewSubmitted(result.result)
        }
    }

    private fun handleError(error: Throwable) {
        firstView<ReviewView>()?.onError(error)
    }


}
