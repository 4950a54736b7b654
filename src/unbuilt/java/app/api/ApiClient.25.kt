package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.Order
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun activateDriver(
        userId: String, 
        smsCode: String
    ): Result<ActivateResponse> {
        // Network and JSON parsing exceptions are returned as a failed Result instead of being
        // thrown to the caller.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=ActivateDriver") {
                parameter("driver_id", userId)
                parameter("sms_code", smsCode)
            }
            
            // The body is read before the status check so that a failed response's text can still
            // go to ErrorMessageFormatter.
            val responseText = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val activateResponse = gson.fromJson(responseText, ActivateResponse::class.java)
                Result.success(activateResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchOrders(
        token: String, 
        customerId: Int, 
        page: Int, 
        vehicleId: Int, 
        priceParams: Map<String, String>
    ): Result<Order> {
        return try {
            // The page size is fixed at 15, so the page value counts in steps of 15 orders.
            val path = "/v2/client_app/customers/{customer_id}/orders/w?limit=15"
                .replace("{customer_id}", customerId.toString())

            val response = httpClient.get {
                url(path)
                header("Client", "app")
                header("Token", token)

                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                // Extra price filters are appended after the fixed parameters, and a key that
                // repeats one of them adds a second value instead of replacing it.
                priceParams.forEach { (key, value) -> parameter(key, value) }
            }

            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val order = gson.fromJson(responseText, Order::class.java)
                Result.success(order)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseText, response.status.value
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
