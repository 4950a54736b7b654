/*
 * Loads pages of orders for a customer through the injected repository, either filtered by extra
 * parameters or limited to unconfirmed ones.
 */
package com.garvenor.dornet.domain.orders

import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.order.OrderListRepository

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

class OrdersInteractor @Inject constructor(val orderListRepository: OrderListRepository) {


    /**
     * The params map is handed over as the same object, not a copy.
     */
    fun getOrders(token: String, customerId: Int, type: String, page: Int, params : HashMap<String, String>): Single<Order> {
        return orderListRepository.getOrders(token, customerId, type, page, params)
    }

    /**
     * Takes the same paging arguments but no filter map.
     */
    fun getUnConfirmedOrders(token: String, customerId: Int, type: String, page: Int): Single<Order> {
        return orderListRepository.getUnConfirmedConfirmOrders(token, customerId, type, page)
    }

}
