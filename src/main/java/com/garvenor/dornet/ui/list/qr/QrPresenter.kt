/*
 * Fetches a JWT for a driver and service on the IO scheduler and delivers it on the main thread.
 * The token is the string at data.result in the response, and it goes to the view's receivedToken.
 * Failures go to onError.
 */
package com.garvenor.dornet.ui.list.qr

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.qr.QrInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class QrPresenter
@Inject constructor(
    val qrInteractor: QrInteractor
) : AbstractBasePresenter<QrView>() {

    fun getJwtToken(driverId: Int, serviceId: Int) {
        qrInteractor.getJwtToken(driverId, serviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val token = response["data"].asJsonObject["result"].asString
                    // If no view is attached when the result arrives, the safe call drops the
                    // token.
                    view?.receivedToken(token)
                }, { error ->
                    view?.onError(error)
                })
    }
}
