/*
 * Loads a user's orders on the IO scheduler and hands them to the first attached view, sorted by
 * descending order id, if that view is an OrderListView; credentials are read from Paper storage
 * on every call, and all subscriptions share one CompositeDisposable.
 */
package app.order2

import androidx.room.EmptyResultSetException
import com.garvenor.dornet.domain.orders.OrdersInteractor
import app.listeners.BasePresenter
import app.listeners.ResultCallback
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.OrderX
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.paperdb.Paper
import java.util.HashMap

class OrdersViewModel(private val ordersInteractor: OrdersInteractor) : BasePresenter() {

    private val disposables = CompositeDisposable()

    override fun start() {
        super.start()
        // Clearing disposes subscriptions left from an earlier start, so their results no longer
        // reach the view.
        disposables.clear()
    }

    fun loadOrders(userId: Int, type: String, params: HashMap<String, String>) {
        // A missing token or customer id falls back to an empty string or 0 and is still sent.
        val authToken = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        // EmptyResultSetException is ignored just like a null result; any other error goes to the
        // view's onError.
        disposables.add(
            ordersInteractor.getOrders(authToken, customerId, type, userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orderJSONList: Order? ->

                    if (orderJSONList == null) {
                        return@subscribe
                    }

                    val orders = orderJSONList.orders.sortedWith(OrderIdComparator())

                    // If no view is attached, or the first one is another kind of ResultCallback,
                    // the sorted list is discarded.
                    val orderListView = getFirstView<ResultCallback>() as? OrderListView
                    orderListView?.showOrders(orders)

                }, { e ->
                    if (e is EmptyResultSetException) return@subscribe
                    (getFirstView<ResultCallback>() as? OrderListView)?.onError(e)
                }
                )
        )
    }

    // Highest order id first
    class OrderIdComparator : Comparator<OrderX> {
        /**
         * The arguments are swapped so that larger ids come first, e.g. ids 12, 7, 30 sort to 30,
         * 12, 7.
         */
        override fun compare(lhs: OrderX, rhs: OrderX): Int =
            compareValues(rhs.orderId, lhs.orderId)
    }

}
