package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Reviews
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Each call returns a Result, so callers handle failures without try/catch.
 */
class ApiClient(
    private val ktorClient: HttpClient,
    val gson: Gson
) {

    companion object {
        private const val TOKEN = "YOUR_API_TOKEN"
    }

    suspend fun deleteStoreFavorite(sid: String, driverId: String): Result<JsonObject> {
        return try {
            // The m query value picks the server method; parameter() on a Ktor request adds sid
            // and driver_id to the URL query, not to a form body.
            val response: HttpResponse = httpClient.post("app/?token=$TOKEN&m=StoreDelFav") {
                parameter("sid", sid)
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx body that is not valid JSON makes Gson throw, and the catch below turns
                // that into a failure.
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Non-2xx responses become a failure carrying the server's error message
                Result.failure(Exception(ApiErrorParser.parse(responseText, response.status.value)))
            }
        } catch (e: Exception) {
            // Any exception, whether network or parsing, is returned as a failure rather than
            // thrown.
            Result.failure(e)
        }
    }

    // Reviews
    suspend fun getReviewsHistory(driverId: String): Result<Reviews> {
        return try {
            val response: HttpResponse = httpClient.post("app/?token=$TOKEN&m=GetReviewsHistory") {
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, Reviews::class.java)
                Result.success(jsonResponse)
            } else {
                Result.failure(Exception(ApiErrorParser.parse(responseText, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
