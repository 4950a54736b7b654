package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AuthorizeModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Each call returns a Result instead of throwing: non-2xx responses and exceptions both become
 * failures.
 */
class ApiClient private constructor(
    private val httpClient: HttpClient,
    private val gson: Gson,
) {

    //region API ENDPOINTS

    suspend fun rejectAdditionalServices(
        barcodeToken: String,
        orderType: String,
        orderId: Int,
        customerId: Int
    ): Result<JsonObject> {
        return try {
            val client = getHttpClient()
            // The placeholders are filled by plain text replacement; for example type "delivery"
            // and id 42 give "v2/client_app/orders/delivery/42/additional_services/reject".
            val url = "v2/client_app/orders/{type}/{order_id}/additional_services/reject"
                .replace("{type}", orderType)
                .replace("{order_id}", orderId.toString())

            val response = client.get {
                method = HttpMethod.Get
                url(url)
                header("Client", "app")
                header("Token", barcodeToken)
                parameter("customer_id", customerId)
            }.body<HttpResponse>()

            // The body is read once, before the status check, so the same text feeds both the JSON
            // parse and the error message.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessages.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun authorizeDriver(
        phoneNumber: String,
        orderType: String
    ): Result<AuthorizeModel> = try {
        val client = getHttpClient()
        // phone and type are added to the query string the URL already carries.
        val url = "app/?token=API_TOKEN_PLACEHOLDER&m=AuthorizeDriver"

        val response = client.get {
            method = HttpMethod.Get
            url(url)
            parameter("phone", phoneNumber)
            parameter("type", orderType)
        }.body<HttpResponse>()

        val body = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(getGson().fromJson(body, AuthorizeModel::class.java))
        } else {
            Result.failure(Exception(ErrorMessages.format(body, response.status.description)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
