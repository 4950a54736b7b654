/*
 * Sends a claim on an IO thread and reports the outcome to the attached ClaimView on the main
 * thread.
 */
package com.garvenor.dornet.ui.detail.claim

import android.annotation.SuppressLint
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.detail.DetailInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ClaimPresenter @Inject constructor(val detailInteractor: DetailInteractor) : AbstractBasePresenter<ClaimView>() {

    @SuppressLint("CheckResult")
    fun sendClaimOnReview(reviewId: String, claimType: String) {
        detailInteractor.sendClaimOnReview(reviewId, claimType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.onClaimSend("Ok") }, { view?.onError(it.message) })
    }
}
