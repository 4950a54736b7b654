/*
 * Loads one page of a category's unconfirmed orders for the stored customer and hands it to the
 * first attached view, if that view is an OrderListView. The token and customer id are read from
 * Paper on each call, falling back to an empty token and id 0. start clears any request still
 * running.
 */
package app.presenter

import androidx.room.EmptyResultSetException
import app.listeners.BasePresenter
import app.listeners.ResultCallback
import app.order2.OrderListView
import com.garvenor.dornet.domain.orders.OrdersInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The presenter of UnConfirmedOrderListActivity: loads one page of a category's unconfirmed
 * orders and hands it to the screen (an OrderListView), or the error to its onError.
 */
class ErrorListener(private val ordersInteractor: OrdersInteractor) : BasePresenter() {

    private val disposables = CompositeDisposable()

    override fun start() {
        super.start()
        disposables.clear()
    }

    fun loadOrders(page: Int, type: String) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        // Runs on the io scheduler and delivers on the main thread. The subscription is kept in
        // disposables so that start can drop it. A first view that is not an OrderListView
        // receives no orders. Room's EmptyResultSetException is swallowed so an empty result shows
        // no error, while any other error goes to the view's onError.
        disposables.add(
            ordersInteractor.getUnConfirmedOrders(token, customerId, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (getFirstView<ResultCallback>() as? OrderListView)?.showOrders(it.orders) },
                    { if (it !is EmptyResultSetException) getFirstView<ResultCallback>()?.onError(it) }
                )
        )
    }
}
