package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.ParkingData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient {

    val gson = Gson()
    val client = HttpClient()

    suspend fun fetchOrders(
        token: String,
        customerId: Int,
        page: Int,
        vehicleId: Int,
        extraParams: Map<String, String>
    ): Result<Order> {
        return try {
            val response: HttpResponse = client.get {
                // The customer id is substituted into the path by plain string replacement, and
                // limit=15 is fixed in the query string. Page and vehicle_id are added after it as
                // parameters.
                url("/v2/client_app/customers/{customer_id}/orders/t?limit=15".replace("{customer_id}", customerId.toString()))
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                // Ktor appends parameters, so an extra key such as "page" or "limit" adds a second
                // value rather than replacing the first.
                extraParams.forEach { parameter(it.key, it.value) }
            }.body()
            // The body is read once as text so the same string serves both the success parse and
            // the error message.
            val bodyAsText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val order = gson.fromJson(bodyAsText, Order::class.java)
                Result.success(order)
            } else {
                // A non-2xx status becomes a failure whose message is built from the body and the
                // status code.
                val errorMessage = ErrorMessageFormatter.deserializeErrorMessageFromJson(bodyAsText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchParkingData(
        driverId: String,
        serviceType: String?
    ): Result<ParkingData> {
        return try {
            val response: HttpResponse = client.get {
                url("app/?token=YOUR_API_TOKEN&m=PList")
                parameter("driver_id", driverId)
                // The service_type parameter is sent only when it is non-null.
                serviceType?.let { parameter("service_type", it) }
            }.body()
            val bodyAsText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val parkingData = gson.fromJson(bodyAsText, ParkingData::class.java)
                Result.success(parkingData)
            } else {
                val errorMessage = ErrorMessageFormatter.deserializeErrorMessageFromJson(bodyAsText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
