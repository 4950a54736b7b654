/*
 * Loads one order's detail and sends confirm and reject actions for orders and additional orders
 * through OrderDetailInteractor. Each request runs on an IO thread and reports on the main thread.
 * Detail results go to onDataLoaded. The two additional-order actions publish to
 * primaryStatusLiveData, and the two order actions publish to secondaryStatusLiveData. Each action
 * tags its result with its own ResourceIdsFifth field so observers can tell which one succeeded.
 * Failures other than EmptyResultSetException reach onError, and onCleared disposes all pending
 * subscriptions.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.OrderDetail
import io.paperdb.Paper
import com.garvenor.dornet.domain.orders.OrderDetailInteractor
import app.resources.ResourceIdsFifth

class OrderDetailViewModel(private val orderDetailInteractor: OrderDetailInteractor) : ViewModel() {
    /**
     * Shared by all five request methods, so one dispose call in onCleared cancels them all.
     */
    private val disposables = CompositeDisposable()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val secondaryStatusLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val primaryStatusLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }


    /**
     * Reads only the token, defaulting to "". type and id are passed to the interactor unchanged,
     * and no customer id is sent.
     */
    fun loadOrderDetail(type: String, id: Int) {
        val token = Paper.book().read<String>("token")
        disposables.add(
            orderDetailInteractor.getOrderDetail(
                token ?: "",
                type,
                id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { orderDetail: OrderDetail? ->
                        if (orderDetail != null) {
                            // A null detail publishes nothing, so observers see no update for it.
                            onDataLoaded.postValue(OrderDetailLoaded(orderDetail))
                        }
                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            // Room's EmptyResultSetException is treated as nothing to report. Any
                            // other error forwards its possibly null message.
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }

                )
        )
    }

    /**
     * Rejects an additional order through rejectAdditionalOrder, sending the customer id (0 if
     * none is stored). The response body is ignored. Success is signalled only by posting
     * PrimaryStatus with primaryStatusId.
     */
    fun loadPrimaryStatus(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.add(
            orderDetailInteractor.rejectAdditionalOrder(token, type, id, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { jsonObject ->
                        primaryStatusLiveData!!.postValue(PrimaryStatus(ResourceIdsFifth.primaryStatusId))

                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }
                )
        )
    }

    /**
     * Confirms an additional order through confirmAdditionalOrder. It publishes to the same
     * LiveData as loadPrimaryStatus, and observers tell the two apart only by the status value
     * primaryStatusByTypeId.
     */
    fun loadPrimaryStatusByType(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.add(
            orderDetailInteractor.confirmAdditionalOrder(token, type, id, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { jsonObject ->
                        primaryStatusLiveData!!.postValue(PrimaryStatus(ResourceIdsFifth.primaryStatusByTypeId))

                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }
                )
        )
    }

    /**
     * Rejects an order through rejectOrder. The success lambda ignores the emitted value and just
     * posts SecondaryStatus with secondaryStatusId.
     */
    fun loadSecondaryStatus(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.add(
            orderDetailInteractor.rejectOrder(token, type, id, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        secondaryStatusLiveData!!.postValue(SecondaryStatus(ResourceIdsFifth.secondaryStatusId))

                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }
                )
        )
    }


    /**
     * Confirms an order through confirmOrder and reports on secondaryStatusLiveData with
     * secondaryStatusByTypeId. The two store reads are independent, so their order does not
     * matter.
     */
    fun loadSecondaryStatusByType(type: String, id: Int) {
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val token = Paper.book().read<String>("token") ?: ""
        disposables?.add(
            orderDetailInteractor.confirmOrder(
                token, type,
                id, customerId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { jsonObject ->
                        secondaryStatusLiveData!!.postValue(SecondaryStatus(ResourceIdsFifth.secondaryStatusByTypeId))

                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }
                )
        )
    }

    /**
     * Disposing cancels in-flight requests, so no callback posts to these LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        class OrderDetailLoaded(val orderDetail: OrderDetail) : UiState()
        class ErrorMessage(val message: String?) : UiState()
        /**
         * status carries the ResourceIdsFifth value that identifies which of the two actions
         * sharing this LiveData completed.
         */
        class PrimaryStatus(val status: Int) : UiState()
        class SecondaryStatus(val status: Int) : UiState()


    }
}
