package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.OrderDetail
import io.paperdb.Paper
import orderdetail.OrderDetailInteractor
import app.resources.ResourceIdsFifth

/**
 * All four status loaders share the two status LiveData, so the last result to arrive replaces the
 * others.
 */
class OrderDetailViewModel(private val orderDetailInteractor: OrderDetailInteractor) : ViewModel() {
    private val disposables = fa.b_2()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val onDataLoaded: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val secondaryStatusLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }
    val primaryStatusLiveData: MutableLiveData<UiState> by lazy { MutableLiveData() }


    fun loadOrderDetail(type: String, id: Int) {
        // This reads no customerId, unlike the status loaders. A missing token is sent as an empty
        // string.
        val token = Paper.book().read<String>("token")
        disposables.c(
            orderDetailInteractor.fetchOrderDetail(
                token ?: "",
                type,
                id
            )
                .q(va.a_2.b())
                .l(ea.a_2.a())
                .o(
                    { orderDetail: OrderDetail? ->
                        if (orderDetail != null) {
                            // A null detail posts nothing, so observers of onDataLoaded keep the
                            // previous value.
                            onDataLoaded.postValue(OrderDetailLoaded(orderDetail))
                        }
                    },
                    { error ->
                        if (error !is EmptyResultSetException) {
                            // Every loader here ignores EmptyResultSetException, so an empty
                            // result leaves all LiveData untouched.
                            onError.postValue(ErrorMessage(error?.message))
                        }
                    }

                )
        )
    }

    /**
     * The response is not read. Success alone posts the fixed primaryStatusId from
     * ResourceIdsFifth.
     */
    fun loadPrimaryStatus(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.c(
            orderDetailInteractor.fetchHistoryStatus(token, type, id, customerId)
                .q(va.a_2.b())
                .l(ea.a_2.a())
                .o(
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
     * This posts primaryStatusByTypeId into the same primaryStatusLiveData, so observers can tell
     * it from loadPrimaryStatus only by the status value.
     */
    fun loadPrimaryStatusByType(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.c(
            orderDetailInteractor.fetchPrimaryStatusByType(token, type, id, customerId)
                .q(va.a_2.b())
                .l(ea.a_2.a())
                .o(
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
     * Success posts the fixed secondaryStatusId whatever the response holds.
     */
    fun loadSecondaryStatus(type: String, id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables?.c(
            orderDetailInteractor.fetchSecondaryStatus(token, type, id, customerId)
                .q(va.a_2.b())
                .l(ea.a_2.a())
                .o(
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
     * This posts secondaryStatusByTypeId into the shared secondaryStatusLiveData. Reading
     * customerId before token changes nothing.
     */
    fun loadSecondaryStatusByType(type: String, id: Int) {
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val token = Paper.book().read<String>("token") ?: ""
        disposables?.c(
            orderDetailInteractor.fetchSecondaryStatusByType(
                token, type,
                id, customerId
            )
                .q(va.a_2.b())
                .l(ea.a_2.a())
                .o(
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

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        class OrderDetailLoaded(val orderDetail: OrderDetail) : UiState()
        class ErrorMessage(val message: String?) : UiState()
        class PrimaryStatus(val status: Int) : UiState()
        class SecondaryStatus(val status: Int) : UiState()


    }
}
