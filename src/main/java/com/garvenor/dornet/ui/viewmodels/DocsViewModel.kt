/*
 * Fetches a customer's documents through DocsInteractor on an IO thread and publishes one list
 * from the response to a LiveData chosen by the caller. The token and customer id are read from
 * the Paper store on each call, falling back to "" and 0 when absent. Results are handled on the
 * main thread. Failures other than Room's EmptyResultSetException go to onError. onCleared
 * disposes the CompositeDisposable, which cancels pending subscriptions.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.ResultX
import com.garvenor.dornet.domain.docs.DocsInteractor
import io.paperdb.Paper

class DocsViewModel(private val docsInteractor: DocsInteractor) : ViewModel() {

    /**
     * Collects every subscription started by loadDocs so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val actsLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val transactionsLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val reconcileLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }

    /**
     * Each call runs a full getDocs fetch, but statusId decides which single LiveData receives
     * part of it. Any value other than 1, 2 or 3 fetches the response and publishes nothing.
     */
    fun loadDocs(statusId: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.add(
            docsInteractor.getDocs(token, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse: ResultX? ->
                        if (docsResponse != null) {
                            Log.i("docsResponse: ", docsResponse.toString())
                            // statusId selects the list to publish: 1 acts, 2 transactions, 3 reconcile acts
                            when (statusId) {
                                // For example, statusId 1 wraps the response's acts in Acts and
                                // posts them to actsLiveData. The other two lists in the response
                                // are dropped.
                                1 -> actsLiveData.postValue(Acts(docsResponse.acts))
                                2 -> transactionsLiveData.postValue(Transactions(docsResponse.transactions))
                                3 -> reconcileLiveData.postValue(ReconcileActs(docsResponse.reconcileActs))
                            }
                        }

                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            // The message may be null, which ErrorMessage allows.
                            onError.postValue(ErrorMessage(error.message))
                        }
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /**
         * The wrappers hold untyped lists (List<*>), so observers must cast the elements
         * themselves.
         */
        class Acts(val docs: List<*>) : UiState()
        class ReconcileActs(val acts: List<*>) : UiState()
        class Transactions(val transactions: List<*>) : UiState()
        class ErrorMessage(val message: String?) : UiState()
    }
}
