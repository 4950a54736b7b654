package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.Order
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import app.component.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

// Suspending requests: one fetches a page of a customer's orders, one asks for a new
// authorization code.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun fetchOrders(
        token: String,
        customerId: Int,
        status: String,
        page: Int,
        filters: Map<String, String>
    ): Result<Order> = try {
        // Placeholders are swapped by plain text replacement, so customerId 42 and status "active"
        // give "/v2/client_app/customers/42/orders/active?limit=15".
        val url = "/v2/client_app/customers/{customer_id}/orders/{type}?limit=15"
            .replace("{customer_id}", customerId.toString())
            .replace("{type}", status)

        val requestBuilder = HttpRequestBuilder().apply {
            url(url)
            header("Client", "app")
            header("Token", token)
            parameter("page", page)
            // Filters are appended after page, so a filter keyed "page" adds a second page value
            // rather than replacing it.
            filters.forEach { (key, value) ->
                parameter(key, value)
            }
            method = HttpMethod.Get
        }

        val response = HttpStatement(requestBuilder, httpClient).execute().body<HttpResponse>()
        // The body is read once before the status check so both branches use the same text.
        val body = response.bodyAsText()

        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(body, Order::class.java))
        } else {
            Result.failure(Exception(ErrorMessages.format(body, response.status.description)))
        }

    } catch (e: Exception) {
        // Network and JSON parsing errors both become a failed Result instead of propagating.
        Result.failure(e)
    }
    suspend fun resendCode(
        driverId: String,
        type: String
    ): Result<AuthorizeModel> = try {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("app/?token=YOUR_API_TOKEN&m=ResendCode")
            // These go into the query string, not a form body, even though the method is POST.
            parameter("driver_id", driverId)
            parameter("type", type)
            method = HttpMethod.Post
        }

        val response = HttpStatement(requestBuilder, httpClient).execute().body<HttpResponse>()
        val body = response.bodyAsText()

        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(body, AuthorizeModel::class.java))
        } else {
            Result.failure(Exception(ErrorMessages.format(body, response.status.description)))
        }

    } catch (e: Exception) {
        Result.failure(e)
    }
}
