/*
 * Requests a QR payload of the given width and height from the interactor and publishes the string
 * found at data.result in the JSON response as a Result state. generateQr runs the request on an
 * IO thread and observes on the main thread. The subscription is disposed in onCleared.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.garvenor.dornet.domain.qr.QrInteractor

class QrViewModel(private val qrInteractor: QrInteractor) : ViewModel() {
    private val disposables = CompositeDisposable()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val result: MutableLiveData<UiState> by lazy { createResultData() }

    private fun handleQrResult(qr: JsonObject?) {
        if (qr != null) {
            // The response is read as {"data": {"result": "..."}}, and that nested string is what
            // Result carries as token.
            var token = qr["data"].asJsonObject["result"].asString
            this.result.postValue(Result(token))
        }
    }

    private fun handleQrError (err: Throwable) {
            // Every failure is posted here, and unlike the other view models no exception type is
            // filtered out.
            onError.postValue(Error(err.message))
    }

    private fun createResultData(): MutableLiveData<UiState> {
        return MutableLiveData<UiState>()
    }

    fun generateQr(width: Int, height: Int) {
        val generateQr = qrInteractor.getJwtToken(width, height)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            generateQr.subscribe(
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
