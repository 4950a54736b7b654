package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Result as ApiResult
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Every method returns kotlin.Result; ApiResult is the aliased server model, so the two Result
 * names differ.
 */
class ApiClient(val client: HttpClient, val gson: Gson) {

    /**
     * Add a new driver review.
     * @param sid The sid sent with the review
     * @param driverId The driver ID
     * @param rate The rating value
     * @param review The review text/comment
     */
    suspend fun submitReview(
        sid: String,
        driverId: Int,
        rate: String,
        review: String
    ): Result<ApiResult> {
        return try {
            val httpResponse = client.post("app/?token=YOUR_API_TOKEN&m=SLeaveReview") {
                // Ktor's parameter() adds these to the URL query string alongside token and m, not
                // to a form body.
                parameter("sid", sid)
                parameter("driver_id", driverId)
                parameter("rate", rate)
                parameter("review", review)
            }
            // The body is read before the status check so the parser or the error formatter can
            // use the same text.
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val response = gson.fromJson(responseBody, ApiResult::class.java)
                Result.success(response)
            } else {
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(responseBody, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network and JSON parse errors come back as a failure instead of being thrown.
            Result.failure(e)
        }
    }

    /**
     * Add a driver to favorites.
     * @param tid The tid sent with the request
     * @param fpssNo The value sent as the driver ID
     */
    suspend fun addFavorite6(
        tid: String,
        fpssNo: String
    ): Result<JsonObject> {
        return try {
            val httpResponse = client.post("app/?token=YOUR_API_TOKEN&m=TAddFav") {
                parameter("tid", tid)
                // fpssNo is sent under the same driver_id key that submitReview uses.
                parameter("driver_id", fpssNo)
            }
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                // The body is kept as a raw JsonObject, so callers read its fields themselves.
                val response = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(response)
            } else {
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(responseBody, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
