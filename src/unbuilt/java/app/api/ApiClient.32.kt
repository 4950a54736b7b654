package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Result
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson,
) {

    /**
     * Leave a review with a rating for a driver.
     *
     * Any exception thrown while sending the request or reading the response
     * is returned as a failure.
     */
    suspend fun leaveReview(
        pid: String,
        driverId: Int,
        rate: String,
        review: String,
    ): kotlin.Result<Result> = try {
        val response = httpClient.post {
            url("app/?token=YOUR_API_TOKEN&m=PLeaveReview")
            // Ktor's parameter() adds these as URL query parameters even on a POST, so no request
            // body is sent.
            parameter("pid", pid)
            parameter("driver_id", driverId)
            parameter("rate", rate)
            parameter("review", review)
        }
        // The body is read before checking the status so that an error response can still supply
        // its message.
        val body: String = response.bodyAsText()
        if (response.status.isSuccess()) {
            // A malformed body makes Gson throw, and the catch below turns that into a failure.
            kotlin.Result.success(gson.fromJson(body, Result::class.java))
        } else {
            // Any non-2xx status becomes a failure, whatever the body holds.
            kotlin.Result.failure(Exception(ApiErrorParser.extractErrorMessage(body, response.status.description)))
        }
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }

    /**
     * Add a ride to the user's favorites.
     *
     * On success the decoded response body is returned.
     */
    suspend fun addFavoriteRide(
        rid: String,
        driverId: String,
    ): kotlin.Result<JsonObject> = try {
        val response = httpClient.post {
            url("app/?token=YOUR_API_TOKEN&m=RAddFav")
            parameter("rid", rid)
            parameter("driver_id", driverId)
        }
        val body: String = response.bodyAsText()
        if (response.status.isSuccess()) {
            kotlin.Result.success(gson.fromJson(body, JsonObject::class.java))
        } else {
            kotlin.Result.failure(Exception(ApiErrorParser.extractErrorMessage(body, response.status.description)))
        }
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }

}
