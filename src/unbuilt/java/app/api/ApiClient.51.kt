package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Order
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(private val httpClient: HttpClient, private val gson: Gson) {

    // Loads one page of a customer's orders for the given vehicle.
    suspend fun fetchOrders(
        token: String, customerId: Int, page: Int, vehicleId: Int,
        extraParams: Map<String, String?>
    ): Result<Order> =
        try {
            // The page size of 15 is fixed in the path's query string; the parameters below are
            // added after it.
            val response: HttpResponse = getHttpClient().get(
                "/v2/client_app/customers/{customer_id}/orders/p?limit=15"
                    .replace("{customer_id}", customerId.toString())
            ) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                // Null values are skipped by parameter(); a key that repeats page or vehicle_id is
                // sent a second time.
                extraParams.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.body()
            // The body is read before the status check so an error response's text can go into the
            // failure message.
            val body: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, Order::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            // Network and parsing errors come back as a failure rather than being thrown.
            Result.failure(e)
        }

    // Signs in with the phone number and the code received by SMS.
    suspend fun requestSmsAuth(phone: String, smsCode: Int): Result<JsonObject> =
        try {
            // This request carries no Token header.
            val response: HttpResponse = getHttpClient().post("/v2/client_app/users/app/auth") {
                header("Client", "app")
                parameter("phone", phone)
                parameter("sms_code", smsCode)
            }.body()
            val body: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
}
