/*
 * Requests an SBP payment through the payment repository and turns a usable reply into a
 * QrCodeReady event on qrCode. A reply is posted only when both link and image are non-empty, and
 * errors are only printed, so the UI gets no signal on failure. It also keeps the selected
 * contract's id and name, set through selectContract.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvenor.dornet.data.api.model.SbpResponse
import app.payment.SbpPaymentRepository as SbpInteractor

class SbpViewModel(private val sbpInteractor: SbpInteractor) : ViewModel() {

    companion object {
        /**
         * Extends ListViewModel's UiEvent, so qrCode uses that event type.
         */
        class QrCodeReady(val link: String, val image: String) : ListViewModel.Companion.UiEvent()
    }


    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes current subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    val qrCode by lazy { newQrCodeEvent() }

    private fun newQrCodeEvent(): MutableLiveData<ListViewModel.Companion.UiEvent> =
        MutableLiveData()

    private fun handleSbpResponse(response: SbpResponse?) {
        // A null response, or a null or empty link or image, posts nothing.
        if (response?.image?.isNotEmpty() == true && response.link?.isNotEmpty() == true) {
            qrCode.postValue(QrCodeReady(response.link, response.image))
        }
    }

    private fun handleSbpError(e: Throwable) {
        e.printStackTrace()
    }


    var contractId: Int = 0
    var contractName: String = ""

    /**
     * The caller supplies the token, and it is not read from storage.
     */
    fun requestPayment(type: Int, sum: String, token: String) {
        val disposable = sbpInteractor.requestSbpPayment(type, sum, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleSbpResponse(it) },
                { handleSbpError(it) }
            )
        disposables.add(disposable)
    }

    fun selectContract(id: Int, contractName: String) {
        contractId = id
        this.contractName = contractName
    }
}
