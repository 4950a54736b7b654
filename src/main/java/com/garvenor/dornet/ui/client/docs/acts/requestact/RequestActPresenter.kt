/*
 * Sends a request for a reconciliation act for one contract and date range to an email address,
 * and reports the outcome to the attached view. The token and customer id come from the default
 * Paper book. The network call runs on the io scheduler and its result is handled on the Android
 * main thread.
 */
package com.garvenor.dornet.ui.client.docs.acts.requestact

import android.util.Log
import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import com.garvenor.dornet.domain.request.RequestInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class RequestActPresenter @Inject constructor(
    val requestInteractor: RequestInteractor
) : AbstractBasePresenter<RequestView>() {

    /**
     * Precondition: "token" and "customerId" must already be stored in Paper, because each !!
     * throws a NullPointerException before any request is built.
     */
    fun sendRequest(contractId: Int, start: String, end: String, email: String) {

        requestInteractor.sendRequest(
            Paper.book().read<String>("token")!!,
            Paper.book().read<Int>("customerId")!!,
            RequestAct(Paper.book().read<Int>("customerId")!!, contractId, start, end, email)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The success text is passed to view.onError, and it names the email the act will
                // be sent to.
                Log.i("response: ", it.toString())
                view?.onError("Акт сверки будет отправлен\nна $email")
            }, {
                // An EmptyResultSetException is dropped without telling the view, and every other
                // error goes to view.onError. A null view means nothing is shown at all.
                when (it) {
                    is EmptyResultSetException -> {
                        // empty result is not reported
                    }
                    else -> {
                        view?.onError(it)
                    }
                }
            })
    }
}
