/*
 * Fetches one page of the stored customer's orders on an IO thread and delivers the result to the
 * attached view on the main thread. A null order list shows the view's placeholder. Any other list
 * is delivered sorted. Errors go to onError, except EmptyResultSetException, which is ignored.
 */
package com.garvenor.dornet.ui.client.orders

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.domain.orders.OrdersInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class OrderListPresenter @Inject constructor(val ordersInteractor: OrdersInteractor) :
    AbstractBasePresenter<OrderListView>() {

    fun loadData(page: Int, type: String, params: HashMap<String, String>) {
        // Both "token" and "customerId" must already be in Paper's default book; if either is
        // missing, the !! throws before any request starts.
        ordersInteractor.getOrders(
            Paper.book().read<String>("token")!!,
            Paper.book().read<Int>("customerId")!!,
            type,
            page, params
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    if (items.orders == null)
                        view?.showPlaceHolder()
                    else {
                        // The sort is by descending orderId, so orders with ids 3, 7 and 5 arrive
                        // as 7, 5, 3.
                        val list: List<OrderX> =
                            items.orders.sortedByDescending { item -> item.orderId }
                        list.reversed()
                        view?.onDataLoaded(list)
                    }
                }, {
                    if (it !is EmptyResultSetException)
                        view?.onError(it)
                }
            )
    }
}
