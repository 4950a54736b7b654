/*
 * Loads one page of orders through OrdersInteractor and posts them to onDataLoaded, newest id
 * first. The token and customer id come from Paper storage on every call. The request runs on the
 * IO scheduler and its result is observed on the main thread. onCleared disposes any request still
 * in flight.
 */
package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.OrderX
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.garvenor.dornet.domain.orders.OrdersInteractor

class OrdersViewModel2(private val ordersInteractor: OrdersInteractor) : ViewModel() {

    companion object OrdersViewModelCompanion {

        class OrdersLoaded(val orders: List<OrderX>) : UiState()

        class OrdersError(val message: String?) : UiState()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val errorLiveData by lazy { MutableLiveData<UiState>() }
    val onError: MutableLiveData<UiState>
        get() = errorLiveData

    private val dataLoadedLiveData by lazy { MutableLiveData<UiState>() }
    val onDataLoaded: MutableLiveData<UiState>
        get() = dataLoadedLiveData

    /**
     * page, type and params are passed through unchanged, and every call posts a fresh
     * OrdersLoaded that replaces the previous value rather than appending to it.
     */
    fun loadOrders(page: Int, type: String, params: HashMap<String, String>) {
        val token = Paper.book().read<String>("token") ?: ""
        // A missing stored customer id is sent as 0 instead of failing before the request.
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val disposable = ordersInteractor.getOrders(token, customerId, type, page, params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it != null) {
                    // sortedWith returns a new list, so the response's own orders list keeps its
                    // original order.
                    val sortedList = it.orders.sortedWith(OrderIdComparator())

                    onDataLoaded.postValue(OrdersLoaded(sortedList))
                }
            },
            {
                // EmptyResultSetException posts nothing, and any other failure posts its message,
                // which may be null.
                if (it !is EmptyResultSetException) {
                    onError.postValue(OrdersError(it.message))
                }
            }
        )
        disposables.add(disposable)

    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}

// Orders by descending order id
class OrderIdComparator : Comparator<OrderX> {
    override fun compare(first: OrderX, second: OrderX): Int {
        // Swapping the arguments gives descending order: for ids 3 and 7, compare(3, 7) becomes
        // compareValues(7, 3), which is positive, so 7 sorts first.
        return compareValues(second.orderId, first.orderId)
    }
}
