package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import qr.QrInteractor

class QrViewModel(private val qrInteractor: QrInteractor) : ViewModel() {
    private val disposables = fa.b_2()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val result: MutableLiveData<UiState> by lazy { createResultData() }

    private fun handleQrResult(qr: JsonObject?) {
        if (qr != null) {
            // Expects a body shaped {"data":{"result":"…"}}. A missing member or a non-string
            // value throws here, and no Error is posted.
            var token = qr["data"].asJsonObject["result"].asString
            this.result.postValue(Result(token))
        }
    }

    private fun handleQrError (err: Throwable) {
            // Unlike the other view models, every failure is posted, including an empty result.
            onError.postValue(Error(err.message))
    }

    private fun createResultData(): MutableLiveData<UiState> {
        return MutableLiveData<UiState>()
    }

    fun generateQr(width: Int, height: Int) {
        val generateQr = qrInteractor.generate(width, height)
            .q(va.a_2.b())
            .l(ea.a_2.a())
        disposables.c(
            generateQr.o(
                { qr: JsonObject? -> handleQrResult(qr) },
                { err: Throwable -> handleQrError(err) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object{
        class Result(val token: String) : UiState()
        class Error(val message: String?) : UiState()
    }
}
