package app.api

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Photos
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// This file shows part of the API client class: two suspend calls that confirm additional
// services for an order and fetch photos by pid. It uses the HTTP client and Gson properties from the rest of the class.
// Used here, declared in other parts:
// val httpClient: HttpClient
// val gson: Gson
class ApiClient {

    /**
     * Confirms additional services for one order; HTTP errors and thrown exceptions both come back
     * as Result.failure rather than propagating.
     */
    suspend fun confirmAdditionalServices(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Result<JsonObject> {
        return try {

            // Placeholders are filled by plain text replacement, so type "x" and orderId 7 give
            // ".../orders/x/7/additional_services/confirm".
            val urlPath = "v2/client_app/orders/{type}/{order_id}/additional_services/confirm"
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            val response = httpClient.post {
                method = HttpMethod.Post
                url(urlPath)
                header("Client", "app")
                header("Token", token)
                parameter("customer_id", customerId)
            }.body<HttpResponse>()
            // The body is read once, before the status check, so both the success and the error
            // branch can use it.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val formattedError = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(formattedError))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun fetchPhotos5(pid: String): Result<Photos> {
        return try {
            val response = httpClient.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=PPhotos")
                contentType(ContentType.Application.Json)
                // A non-numeric pid makes toInt() throw, which the catch turns into a failure;
                // "12" is sent as the number 12.
                val requestBody = mapOf("pid" to pid.toInt())

                setBody(requestBody)
            }.body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseBody, Photos::class.java)
                Result.success(jsonResponse)
            } else {
                val formattedError = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(formattedError))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


}
