package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    /**
     * Fetches the message for an independent driver.
     * URL: app/?token={token}&m=GetMessageForIndependentDriver
     * Query parameters: driver_id
     * Returns the response body parsed as a JSON object.
     */
    suspend fun fetchDriverMessage(driverId: String): Result<JsonObject> {
        return try {
            val response: HttpResponse = getHttpClient().get(
                "app/?token=YOUR_API_TOKEN&m=GetMessageForIndependentDriver"
            ) {
                parameter("driver_id", driverId)
            }.body()
            // The body is read once as text, so the same string serves both the JSON parse and the
            // error-message extraction.
            val responseText = response.bodyAsText()
            
            // Only 2xx statuses are parsed as JSON. Any other status becomes a failure whose
            // message comes from the body, with the status description passed alongside.
            if (response.status.isSuccess()) {
                val jsonObj = getGson().fromJson(responseText, JsonObject::class.java)
                Result.success(jsonObj)
            } else {
                val errorMessage = JsonErrorParser.extractErrorMessage(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Request, status and parse exceptions all come back as Result.failure rather than
            // reaching the caller.
            Result.failure(e)
        }
    }

    /**
     * Leaves a review.
     * URL: app/?token={token}&m=WLeaveReview
     * Query parameters: wid, driver_id, rate, review
     */
    suspend fun leaveReview3(
        wid: String,
        driverId: Int,
        rate: String,
        review: String
    ): Result<com.garvenor.dornet.data.api.model.Result> {
        return try {
            val response: HttpResponse = getHttpClient().get("app/?token=YOUR_API_TOKEN&m=WLeaveReview") {
                parameter("wid", wid)
                // The Int is sent as decimal text, e.g. 42 gives driver_id=42.
                parameter("driver_id", driverId)
                parameter("rate", rate)
                // Values are URL-encoded into the query, so review text may contain spaces or
                // ampersands.
                parameter("review", review)
            }.body()
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, com.garvenor.dornet.data.api.model.Result::class.java))
            } else {
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(responseBody, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
