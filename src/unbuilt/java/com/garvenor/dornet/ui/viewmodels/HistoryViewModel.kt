package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import history.HistoryInteractor

class HistoryViewModel (private val historyInteractor: HistoryInteractor) : ViewModel() {
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    private val disposables = fa.b_2()

    private fun handleHistory(histories: ArrayList<PackageHistory>?) {
        // An empty list is treated like null. Nothing is posted, so the screen keeps the previous
        // History.
        if (histories != null && histories.isNotEmpty() ) {
            onDataLoaded.postValue(History(histories))
        }
    }

    private fun handleHistoryError(err: Throwable) {
        // Empty-result errors stay silent, which matches the empty-list case above.
        if (err !is EmptyResultSetException) {
            onError.postValue(Error(err.message))
        }
    }

    fun fetchHistory() {
        // Unlike the mail loads, no token or customer id is read before this request.
        val loadHistory = historyInteractor.loadHistory()
            .q(va.a_2.b())
            .l(ea.a_2.a())
        disposables.c(
            loadHistory.o(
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
        class History(val historyList: ArrayList<PackageHistory>) : UiState()
        class Error(val message: String?) : UiState()
    }
}
