/*
 * Wraps the API calls for a single order: loading its detail, confirming or rejecting it, and
 * confirming or rejecting its additional service. Each method forwards its arguments in the order
 * it receives them. It returns the API's Single with an identity map, so results and errors reach
 * the caller as the API emits them.
 */
package com.garvenor.dornet.data.order

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.OrderDetail
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import javax.inject.Inject

class OrderDetailRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    fun getOrderDetail(
        token: String,
        type: String,
        orderId: Int
    ): Single<OrderDetail> {
        return apiService.getOrderDetail(token, type, orderId)
            .map { it }
    }

    /**
     * Confirm and reject take the same token, type, order id and customer id; only the API
     * endpoint they call differs.
     */
    fun confirmOrder(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Single<JsonObject> {
        return apiService.confirmOrder(token, type, orderId, customerId)
            .map { it }
    }

    fun rejectOrder(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Single<JsonObject> {
        return apiService.rejectOrder(token, type, orderId, customerId)
            .map { it }
    }

    /**
     * The additional-order variants go to the API's add-service endpoints, not to the confirmOrder
     * or rejectOrder endpoints.
     */
    fun confirmAdditionalOrder(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Single<JsonObject> {
        return apiService.confirmAddService(token, type, orderId, customerId)
            .map { it }
    }

    fun rejectAdditionalOrder(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Single<JsonObject> {
        return apiService.rejectAddService(token, type, orderId, customerId)
            .map { it }
    }

}
