/*
 * Fetches one page of unconfirmed orders of a given type for the stored customer on an IO thread.
 * It delivers the result to the attached view on the main thread, either as an order list or as a
 * placeholder request.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed

import android.annotation.SuppressLint
import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.domain.orders.OrdersInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class UnConfirmedOrderListPresenter @Inject constructor(val ordersInteractor: OrdersInteractor)
    : AbstractBasePresenter<UnConfirmedOrderListView>() {

    @SuppressLint("CheckResult")
    fun loadData(page: Int, type: String) {
        // Needs token and customerId in Paper's default book; a missing value fails the cast and
        // throws before any request is made.
        ordersInteractor.getUnConfirmedOrders(Paper.book().read<String>("token") as String, (Paper.book().read<Number>("customerId") as Number).toInt(), type, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a null orders field shows the placeholder; an empty list still goes to
                // onDataConfirmLoaded.
                if (it.orders == null){
                    view?.showPlaceHolder()
                } else view?.onDataConfirmLoaded(it.orders!!)
            }, {
                // An EmptyResultSetException is dropped without telling the view; every other
                // error reaches onError.
                if (it is EmptyResultSetException)
                    return@subscribe
                view?.onError(it)
            })
    }


}
