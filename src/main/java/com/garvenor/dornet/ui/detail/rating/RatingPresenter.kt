/*
 * Sends a review through RatingInteractor off the main thread and reports the outcome to the
 * attached RatingView on the main thread.
 */
package com.garvenor.dornet.ui.detail.rating

import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.domain.rating.RatingInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RatingPresenter @Inject constructor(val ratingInteractor: RatingInteractor) : AbstractBasePresenter<RatingView>() {

    /**
     * Returns the Disposable so a caller can cancel the request; the callbacks use view?. so they
     * are skipped when no view is attached, and an error may pass a null message.
     */
    fun leaveReview(baseModel: BaseModel, rate: String, text: String): Disposable =
            ratingInteractor.leaveReview(baseModel, rate, text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.onReviewSend(it.result)
                    }, { t ->
                        view?.onError(t.message)
                    })

}
