/*
 * Loads paged order lists for a customer from the API. Lists come either with extra query
 * parameters or limited to unconfirmed orders, and each response is returned unchanged.
 */
package com.garvenor.dornet.data.order

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Order
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject

class OrderListRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    /**
     * params is forwarded as given together with the page number; the repository adds no entries
     * to it.
     */
    fun getOrders(
        token: String,
        customerId: Int,
        type: String,
        page: Int,
        params: HashMap<String, String>
    ): Single<Order> {
        return apiService.getOrders(token, customerId, type, page, params)
            .map { it }
    }

    /**
     * This call takes no filter map, unlike getOrders.
     */
    fun getUnConfirmedConfirmOrders(
        token: String,
        customerId: Int,
        type: String,
        page: Int
    ): Single<Order> {
        return apiService.getUnConfirmedOrders(token, customerId, type, page)
            .map { it }
    }

}
