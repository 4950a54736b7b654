package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.GiveawayCountdownModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun getNextGiveawayDaysCount(): Result<GiveawayCountdownModel> {
        return try {
            val response = httpClient.get("/app/?token=YOUR_API_TOKEN&m=GetNextGiveawayDaysCount").body<HttpResponse>()
            
            // The body is read once as text so that both the success parse and the error message
            // can use it.
            val responseText = response.bodyAsText()

            // Any non-2xx status becomes a failure whose message is built from the body text and
            // the numeric status.
            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, GiveawayCountdownModel::class.java)
                Result.success(result)
            } else {
                val error = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(error))
            }
        } catch (e: Exception) {
            // Network and Gson parse errors come back as a failure instead of being thrown to the
            // caller.
            Result.failure(e)
        }
    }

    suspend fun rejectOrder(token: String, type: String, orderId: Int, customerId: Int): Result<JsonObject> {
        return try {
            // For example, type "x" and orderId 42 give "v2/client_app/orders/x/42/reject".
            val endpoint = "v2/client_app/orders/{type}/{order_id}/reject"
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url(endpoint)
                header("Client", "app")
                header("Token", token)
                // customer_id is sent as a query parameter, not in the body
                parameter("customer_id", customerId)
            }.body<HttpResponse>()
            
            val responseText = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(result)
            } else {
                val error = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(error))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
