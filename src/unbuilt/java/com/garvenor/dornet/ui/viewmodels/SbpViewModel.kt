package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvenor.dornet.data.api.model.SbpResponse
import fa.b_2
import payment.SbpInteractor

class SbpViewModel(private val sbpInteractor: SbpInteractor) : ViewModel() {

    companion object {
        class QrCodeReady(val link: String, val image: String) : ListViewModel.ListUiState.UiEvent()
    }


    private val disposables = b_2()

    val qrCode by lazy { newQrCodeEvent() }

    private fun newQrCodeEvent(): MutableLiveData<ListViewModel.ListUiState.UiEvent> =
        MutableLiveData()

    private fun handleSbpResponse(response: SbpResponse?) {
        // A null response, or a missing or empty link or image, posts nothing, so observers get no
        // event.
        if (response?.image?.isNotEmpty() == true && response.link?.isNotEmpty() == true) {
            qrCode.postValue(QrCodeReady(response.link, response.image))
        }
    }

    private fun handleSbpError(e: Throwable) {
        // Failures are only printed; no event reaches qrCode.
        e.printStackTrace()
    }


    var contractId: Int = 0
    var contractName: String = ""

    fun requestPayment(type: Int, sum: String, token: String) {
        val disposable = sbpInteractor.createPayment(type, sum, token)
            .q(va.a_2.b())
            .l(ea.a_2.a())
            .o(
                { handleSbpResponse(it) },
                { handleSbpError(it) }
            )
        disposables.c(disposable)
    }

    /**
     * Sets id and name together so they describe the same contract.
     */
    fun selectContract(id: Int, contractName: String) {
        contractId = id
        this.contractName = contractName
    }
}
