/*
 * Loads the history list through the repository on an IO thread and reports the outcome through
 * two LiveData streams, one for data and one for errors. fetchHistory starts the load and keeps
 * the subscription in a CompositeDisposable. onCleared disposes that container, so no callback
 * arrives after the ViewModel is gone.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import app.history.HistoryRepository2
import com.garvenor.dornet.data.api.model.HistoryService

class HistoryViewModel (private val historyInteractor: HistoryRepository2) : ViewModel() {
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    private val disposables = CompositeDisposable()

    private fun handleHistory(histories: ArrayList<HistoryService>?) {
        // A null or empty list posts nothing, so observers of onDataLoaded keep whatever value
        // they last received.
        if (histories != null && histories.isNotEmpty() ) {
            onDataLoaded.postValue(History(histories))
        }
    }

    private fun handleHistoryError(err: Throwable) {
        // An empty Room result counts as having no history rather than as a failure, so it
        // produces no error state.
        if (err !is EmptyResultSetException) {
            onError.postValue(Error(err.message))
        }
    }

    fun fetchHistory() {
        val loadHistory = historyInteractor.loadHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            loadHistory.subscribe(
                { histories -> handleHistory(histories) },
                { err -> handleHistoryError(err) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object{
        class History(val historyList: ArrayList<HistoryService>) : UiState()
        class Error(val message: String?) : UiState()
    }
}
