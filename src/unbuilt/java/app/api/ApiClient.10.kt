package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Photos
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class ApiClient {

    val httpClient = HttpClient()

    val gson = Gson()

    /**
     * Any Exception from id conversion, the request or JSON parsing comes back as Result.failure
     * instead of being thrown.
     */
    suspend fun fetchVehiclePhotos(vehicleId: String): Result<Photos> = try {
        val response: HttpResponse = httpClient.post {
            method = HttpMethod.Post
            url("app/?token=API_TOKEN_PLACEHOLDER&m=VPhotos")
            contentType(ContentType.Application.FormUrlEncoded)
            // toInt throws NumberFormatException for a non-numeric or out-of-range id, so no
            // request is sent and the catch returns it as a failure.
            setBody(mapOf("vid" to vehicleId.toInt()))
        }.body()
        val responseBody = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(
                gson.fromJson(responseBody, Photos::class.java)
            )
        } else {
            // A non-2xx status becomes a failure whose message is built from the body text and the
            // numeric status code.
            val errorMessage =
                ErrorMessages.getHttpErrorMessage(responseBody, response.status.value)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchRidePhotos(rideId: String): Result<Photos> = try {
        val response: HttpResponse = httpClient.post {
            method = HttpMethod.Post
            url("app/?token=API_TOKEN_PLACEHOLDER&m=RPhotos")
            contentType(ContentType.Application.FormUrlEncoded)
            // Same rule as vid: a non-numeric rideId fails before any request.
            setBody(mapOf("rid" to rideId.toInt()))
        }.body()
        val responseBody = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(
                gson.fromJson(responseBody, Photos::class.java)
            )
        } else {
            val errorMessage =
                ErrorMessages.getHttpErrorMessage(responseBody, response.status.value)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
