package views

import com.garvenor.dornet.data.api.model.OrderX

/** A screen that lists client orders: what ClientUnconfirmedOrdersFragment shows of a loaded page. */
interface OrdersView {
    fun showOrders(list: List<OrderX>)
    fun showError(error: Any?)
    fun onError(throwable: Throwable?)
}
