/*
 * Loads orders through the interactor for a given page and type, and sends one first-page request
 * per category key to post an order count for each category. Each request reads a token and a
 * customer id from Paper storage, runs on the io scheduler and delivers on the main thread. All
 * subscriptions share one composite disposable, which onCleared disposes. Loaded lists go to
 * onDataLoaded, counts go to the onCount fields, and failures other than EmptyResultSetException
 * go to onError.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.domain.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.paperdb.Paper
import io.reactivex.schedulers.Schedulers

class OrdersViewModel(private val ordersInteractor: OrdersInteractor) : ViewModel() {

    /**
     * Holds the subscriptions from both fetchOrders and loadCategories, so that onCleared can end
     * all of them in one call.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }

    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }

    val onCountW: MutableLiveData<CountEvent> by lazy { MutableLiveData<CountEvent>() }
    val onCountR: MutableLiveData<CountEvent> by lazy { MutableLiveData<CountEvent>() }
    val onCountS: MutableLiveData<CountEvent> by lazy { MutableLiveData<CountEvent>() }
    val onCountE: MutableLiveData<CountEvent> by lazy { MutableLiveData<CountEvent>() }
    val onCountT: MutableLiveData<CountEvent> by lazy { MutableLiveData<CountEvent>() }

    fun fetchOrders(page: Int, type: String) {

        // Missing stored values fall back to defaults instead of stopping the request.
        compositeDisposable.add(
            ordersInteractor.getUnConfirmedOrders(Paper.book().read<String>("token") ?: "", Paper.book().read<Int?>("customerId") ?: 0, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onNext -> handleOrdersLoaded(onNext) },
                    { onError -> handleOrdersError(onError) }
                )
        )
    }


    private fun handleOrdersLoaded(orders: Order?) {

        // A null result posts nothing, so observers of onDataLoaded get no update.
        if (orders != null) {
            onDataLoaded.postValue(
                LoadedEvent(
                    orders.orders
                )
            )
        }

    }

    private fun handleOrdersError(err: Throwable) {

        // EmptyResultSetException is dropped, so an empty result leaves onError untouched.
        if (err !is EmptyResultSetException) {
            onError.postValue(ErrorEvent(err.message))
        }

    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadCategories(categories: List<String>) {

        // Each key gets its own page-1 request, and the requests finish independently, so counts
        // can arrive in any order; three keys mean three requests.
        for (value in categories) {
            compositeDisposable.add(
                ordersInteractor.getUnConfirmedOrders(Paper.book().read<String>("token") ?: "", Paper.book().read<Int?>("customerId") ?: 0, value, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleCategoryCount(value, it) },
                        { handleCategoryError(it) }
                    )
            )
        }
    }

    // Posts the order count to the live data of the matching category key.
    private fun handleCategoryCount(key: String, response: Order?) {

        if (response != null) {
            // Keys other than e, w, r, s and t are still requested, but their count is discarded.
            when (key) {
                "e" -> onCountE.postValue(CountEvent(response.orders.size))
                "w" -> onCountW.postValue(CountEvent(response.orders.size))
                "r" -> onCountR.postValue(CountEvent(response.orders.size))
                "s" -> onCountS.postValue(CountEvent(response.orders.size))
                "t" -> onCountT.postValue(CountEvent(response.orders.size))
            }
        }

    }

    private fun handleCategoryError(err: Throwable) {

        // Category failures share the onError field with fetchOrders, so an observer cannot tell
        // which key or which call failed.
        if(err !is EmptyResultSetException){
            onError.postValue(ErrorEvent(err.message))
        }

    }


    companion object {
        class LoadedEvent(val orders: List<Any>) : UiState()
        class CountEvent(val count: Int)
        class ErrorEvent(val message: String?) : UiState()
    }
}
