package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Reviews
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Builds requests, sends them and decodes the JSON response or reports its error message.
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    suspend fun confirmOrder(token: String, integration: String, orderId: Int, customerId: Int): Result<JsonObject> {
        return try {
            // Placeholders are filled by plain text replacement, so integration goes into the path
            // as given; "shop" and order 42 give "v2/client_app/orders/shop/42/confirm".
            val url = "v2/client_app/orders/{type}/{order_id}/confirm"
                .replace("{type}", integration)
                .replace("{order_id}", orderId.toString())
            val response = client.post {
                url(url)
                header("Client", "app")
                header("Token", token)
                parameter("customer_id", customerId)
            }
            val status = response.status
            // The body is read before the status check so an error response can supply the failure
            // message.
            val text = response.bodyAsText()
            if (status.isSuccess()) {
                Result.success(gson.fromJson(text, JsonObject::class.java))
            } else {
                // Non-2xx: build the error message from the body and the status description
                val message = ErrorMessageFormatter.format(text, status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            // Any thrown exception, such as a network error or malformed JSON, is returned as a
            // failure instead of propagating.
            Result.failure(e)
        }
    }

    suspend fun fetchReviews3(pid: String, page: Int): Result<Reviews> {
        return try {
            val url = "app/?token=YOUR_API_TOKEN&m=PReviews&cnt=10"

            val response: HttpResponse = client.get {
                url(url)
                // pid and page are appended after the query parameters already in the URL string.
                parameter("pid", pid)
                parameter("page", page)
            }

            val responseBody = response.bodyAsText()
            val statusCode = response.status

            if (statusCode.isSuccess()) {
                val reviews = gson.fromJson(responseBody, Reviews::class.java)
                Result.success(reviews)
            } else {
                val message = ErrorMessageFormatter.format(responseBody, statusCode.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
