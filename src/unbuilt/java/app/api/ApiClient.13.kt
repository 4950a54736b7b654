package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.ShopData
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    /**
     * Network, parsing and conversion exceptions are all returned as Result.failure rather than
     * thrown to the caller.
     */
    suspend fun fetchPhotos(customerId: String) = try {
        val response = httpClient.request("app/?token=YOUR_API_TOKEN&m=OPhotos") {
            contentType(ContentType.Application.Json)
            // customerId must parse as an Int so it is sent as a JSON number; a non-numeric id
            // throws NumberFormatException, which the catch below returns as a failure.
            setBody(mapOf("oid" to customerId.toInt()))
            method = HttpMethod.Post
        }

        // Get the raw JSON response
        val responseText = response.bodyAsText()

        // The body is read before checking the status so that error responses can still supply a
        // message.
        if (response.status.isSuccess()) {
            val photos = gson.fromJson(responseText, Photos::class.java)
            Result.success(photos)
        } else {
            // Extract a clean error message from the response body
            val cleanError = ErrorMessageFormatter.extractCleanErrorMessage(responseText, response.status.value)
            Result.failure(Exception(cleanError))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchShopData(driverId: String) = try {
        val response = httpClient.request("app/?token=YOUR_API_TOKEN&m=SList") {
            // driverId is sent unconverted as a query parameter.
            parameter("driver_id", driverId)
            method = HttpMethod.Get
        }

        // Get the raw JSON response
        val responseText = response.bodyAsText()

        if (response.status.isSuccess()) {
            val shopData = gson.fromJson(responseText, ShopData::class.java)
            Result.success(shopData)
        } else {
            // Extract a clean error message from the response body
            val cleanError = ErrorMessageFormatter.extractCleanErrorMessage(responseText, response.status.value)
            Result.failure(Exception(cleanError))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

}
