/*
 * Exposes order-list fetches as RxJava Singles by running the suspending ApiClient.fetchOrders
 * overloads through rxSingle and unwrapping each Result, so that failures arrive through onError.
 */
package app.order

import app.api.ApiClient
import app.dao.RoadDao
import app.mapper.EntityMapper
import com.garvenor.dornet.data.api.model.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class OrderRepository(
    val ktorApi: ApiClient,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao
) {
    // Each API call yields a Result; getOrThrow turns a failure into a Single error.
    fun fetchOrders(token: String, page: Int, type: String, pageSize: Int): Single<Order> {
        // Here page comes before type, the reverse of OrderDetailRepository's paged methods.
        return rxSingle { ktorApi.fetchOrders(token, page, type, pageSize) }
            .map { response -> response.getOrThrow() }
    }

    /**
     * Same fetch, but the extra key/value params go to the five-argument fetchOrders overload; an
     * empty map is forwarded as is.
     */
    fun fetchOrdersWithParams(token: String, page: Int, type: String, pageSize: Int, params: HashMap<String, String>): Single<Order> {
        return rxSingle { ktorApi.fetchOrders(token, page, type, pageSize, params) }
            .map { response -> response.getOrThrow() }
    }


}
