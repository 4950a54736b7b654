/*
 * Wraps suspending ApiClient calls in RxJava Singles, with each method starting one ktorApi call
 * inside rxSingle and unwrapping its Result. A success is emitted as the Single's value, and a
 * failure reaches subscribers through onError. The methods share no state beyond the
 * constructor-injected client, so they can be called in any order.
 */
package app.order

import app.api.ApiClient
import app.dao.RoadDao
import app.mapper.EntityMapper
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.OrderDetail
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class OrderDetailRepository(
    val ktorApi: ApiClient,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao
) {

    // Each API call yields a Result; getOrThrow turns a failure into a Single error.
    fun fetchOrderSummaries(token: String, type: String, page: Int, pageSize: Int): Single<JsonObject> {
        // The call is deferred until subscription and repeats on each new subscription; the
        // arguments pass unchanged to confirmAdditionalServices.
        return rxSingle { ktorApi.confirmAdditionalServices(token, type, page, pageSize) }
            .map { it.getOrThrow() }
    }

    fun fetchOrderDetails(token: String, type: String, page: Int, pageSize: Int): Single<JsonObject> {
        return rxSingle { ktorApi.confirmOrder(token, type, page, pageSize) }
            .map { it.getOrThrow() }
    }

    /**
     * Unlike the paged methods, this takes one pageNo and no pageSize, and emits a typed
     * OrderDetail rather than a raw JsonObject.
     */
    fun fetchOrderDetail(token: String, type: String, pageNo: Int): Single<OrderDetail> {
        return rxSingle { ktorApi.getOrderDetail(token, type, pageNo) }
            .map { it.getOrThrow() }
    }

    fun fetchOrderHistory(token: String, type: String, page: Int, pageSize: Int): Single<JsonObject> {
        return rxSingle { ktorApi.rejectAdditionalServices(token, type, page, pageSize) }
            .map { it.getOrThrow() }
    }

    fun fetchOrderStatus(token: String, type: String, page: Int, pageSize: Int): Single<JsonObject> {
        return rxSingle { ktorApi.rejectOrder(token, type, page, pageSize) }
            .map { it.getOrThrow() }
    }
}
