/*
 * Sends an act request for a pk id, a period and an email, using the token and customerId that
 * AuthViewModel's login stored in the default Paper book. The Rx call runs on the io scheduler.
 * Success posts, on response, a string resource id with the email as its argument. Failures post
 * Failure on onError, except EmptyResultSetException, which is dropped.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import io.paperdb.Paper
import app.request.RequestActUseCase
import app.resources.ResourceIdsFifth

class RequestViewModel(
    private val requestInteractor: RequestActUseCase,

    ) : ViewModel() {


    companion object RequestEvent {
        class Success(val messageResId: Int, val messageArgs: List<String>) : UiState()
        class Failure(val message: String?) : UiState()
    }


    private val disposables = CompositeDisposable()


    private val _response by lazy {  MutableLiveData<UiState>() }
    val response: MutableLiveData<UiState> = _response


    private val _onError by lazy {  MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState> = _onError

    private fun onRequestError(t: Throwable) {

        // An EmptyResultSetException ends here with nothing posted, so observers see neither
        // success nor failure.
        when (t) {
            is EmptyResultSetException -> return

            else -> _onError.postValue(RequestEvent.Failure(t.message))
        }
    }

    /**
     * car receives the email from submitRequest; a null body posts nothing.
     */
    private fun onResponse(car: String, json: JsonObject?) {
        if (json != null) {
            Log.i("response: ", "${json}")
            _response.postValue(RequestEvent.Success(ResourceIdsFifth.actRequestSent, listOf(car)))

        }
    }



    /**
     * A missing token or customerId falls back to "" and 0, and the request is still sent.
     * customerId is read twice, once for the call and once inside RequestAct.
     */
    fun submitRequest(pkId: Int, start: String, end: String, email: String) {
        disposables.add(
            requestInteractor.submitRequest(
                Paper.book().read<String>("token") ?: "",
                Paper.book().read<Int>("customerId") ?: 0,
                RequestAct(Paper.book().read<Int>("customerId") ?: 0, pkId, start, end, email)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onResponse(email, it) },
                    { onRequestError(it) }
                )
        )
    }




    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
