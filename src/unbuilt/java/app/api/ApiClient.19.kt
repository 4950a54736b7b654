package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.ActiveGiveawaysModel
import com.garvenor.dornet.data.api.model.Order
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Wraps the app's HTTP calls. Every method returns a Result instead of throwing, so callers never
 * need their own try/catch.
 */
class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    // ==================== Order History ====================

    suspend fun fetchOrders(
        token: String,
        customerId: Int,
        type: String,
        page: Int
    ): Result<Order> = try {

        // Placeholders are filled by plain text replacement, so type goes into the path unencoded.
        // limit and status are always fixed here, and page is added as a separate query parameter.
        val path = "/v2/client_app/customers/{customer_id}/orders/{type}?limit=15&status=1"
            .replace("{customer_id}", customerId.toString())
            .replace("{type}", type)


        val response = client.request {
            url(path)
            header("Client", "app")
            header("Token", token)
            parameter("page", page)
            method = HttpMethod.Get
        }.body<HttpResponse>()

        val raw = response.bodyAsText()
        when {
            // A non-2xx status becomes a failure built from the raw body and the status
            // description, and the body is never parsed as JSON.
            !response.status.isSuccess() ->
                Result.failure(Exception(ErrorMessageFormatter.format(raw, response.status.description)))

            else ->
                Result.success(gson.fromJson(raw, Order::class.java))
        }
    } catch (e: Exception) {
        // Network, parsing and formatting errors all end up here as a failure.
        Result.failure(e)
    }

    // ==================== Ended Giveaways ====================

    suspend fun fetchEndedGiveaways(driverId: String): Result<ActiveGiveawaysModel> =
        try {
            val response = client.request {
                url("/app/?token=YOUR_API_TOKEN&m=GetEndedGiveaways")
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }.body<HttpResponse>()

            val raw = response.bodyAsText()
            when {
                !response.status.isSuccess() ->
                    Result.failure(Exception(ErrorMessageFormatter.format(raw, response.status.description)))

                else ->
                    Result.success(gson.fromJson(raw, ActiveGiveawaysModel::class.java))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

}
