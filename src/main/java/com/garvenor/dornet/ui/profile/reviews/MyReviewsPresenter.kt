/*
 * Loads reviews through the injected ReviewInteractor and passes them to the attached screens. A
 * screen attaches itself through execute and is dropped again through start, which fits the
 * CancellableTask contract.
 */
package com.garvenor.dornet.ui.profile.reviews

import android.util.Log
import com.zensalio.retailnavigator.di.activity.ActivityScope
import app.listeners.CancellableTask
import app.listeners.ResultCallback
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.data.review.ReviewRepository
import com.garvenor.dornet.domain.review.ReviewInteractor
import javax.inject.Inject

internal var TAG = "MyReviewsPresenter"

@ActivityScope
class MyReviewsPresenter @Inject
constructor(val reviewInteractor: ReviewInteractor) : AbstractBasePresenter<MyReviewsView>(), CancellableTask {

    /** The screen (a BaseActivity) hands itself in as its view, and takes it back when destroyed. */
    override fun execute(resultCallback: ResultCallback) = takeView(resultCallback as MyReviewsView)

    // Here start ends the view attachment that execute made. Loading is triggered separately
    // through loadData.
    override fun start() = detachFromView()


    // A successful load goes to every view in views. An error goes only to the single view, and it
    // is dropped if that view is null.
    fun loadData() {
        reviewInteractor.loadData(object : ReviewRepository.ListCallback {
            override fun onDataLoaded(reviewList: java.util.ArrayList<Review>) {
                views.forEach { it.onDataLoaded(reviewList) }
            }

            override fun onError(throwable: Throwable?) {
                Log.i(TAG, "onError ${throwable?.message}")
                view?.onError(throwable)
            }

        })
    }


}
