/*
 * Reads an order's detail and confirms or rejects an order or its additional order. Each method
 * hands its arguments unchanged to the injected repository and returns that repository's Single
 * without subscribing, so threading and errors are left to the caller.
 */
package com.garvenor.dornet.domain.orders

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.OrderDetail
import com.garvenor.dornet.data.order.OrderDetailRepository

import io.reactivex.Single

import javax.inject.Inject

class OrderDetailInteractor @Inject constructor(val orderDetailRepository: OrderDetailRepository) {


    fun getOrderDetail(token: String, type: String, orderId: Int): Single<OrderDetail> = orderDetailRepository.getOrderDetail(token, type, orderId)

    /**
     * The four confirm and reject methods add customerId to the token, type and orderId used for
     * reading.
     */
    fun confirmOrder(token: String, type: String, orderId: Int, customerId: Int): Single<JsonObject> {
        return orderDetailRepository.confirmOrder(token, type, orderId, customerId)
    }

    fun rejectOrder(token: String, type: String, orderId: Int, customerId: Int): Single<JsonObject> {
        return orderDetailRepository.rejectOrder(token, type, orderId, customerId)
    }

    /**
     * Additional-order actions use their own repository calls.
     */
    fun confirmAdditionalOrder(token: String, type: String, orderId: Int, customerId: Int): Single<JsonObject> {
        return orderDetailRepository.confirmAdditionalOrder(token, type, orderId, customerId)
    }

    fun rejectAdditionalOrder(token: String, type: String, orderId: Int, customerId: Int): Single<JsonObject> {
        return orderDetailRepository.rejectAdditionalOrder(token, type, orderId, customerId)
    }


}
