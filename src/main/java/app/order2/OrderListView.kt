package app.order2

import com.garvenor.dornet.data.api.model.OrderX

/**
 * The orders list that the order presenter (app.order2.OrdersViewModel) fills: the orders of a
 * page, newest first, or the error of the request.
 */
interface OrderListView {
    fun onError(throwable: Throwable?)
    fun showOrders(listOrder: List<OrderX>)
    fun showError(data: Any?) {}
}
