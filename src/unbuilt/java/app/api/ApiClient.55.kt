package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Services
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Calls the remote app API. Each call returns a [Result] holding either the parsed body
 * or the failure, including non-success HTTP statuses.
 */
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    /**
     * Sends the PDelFav request with pid and driver_id as query parameters. Any Exception from the
     * call or the JSON parse is returned as a failure, not thrown.
     */
    suspend fun deleteFavorite3(pid: String, driver_id: String): Result<JsonObject> {
        return try {
            val client = getHttpClient()
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=PDelFav") {
                parameter("pid", pid)
                parameter("driver_id", driver_id)
            }.body()

            // The body is read once as text, so the same text serves both the JSON parse and the
            // error message.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Error text is built from the body and the HTTP status
                val errorMessage = ErrorMessages.ErrorMessageFormatter.formatErrorMessage(responseBody, response.status.value)
                // A non-success status becomes a failure without any attempt to parse the body.
                Result.failure(Exception(errorMessage))
            }
        } catch ( e: Exception) {
            Result.failure( e)
        }
    }


    /**
     * Same flow as deleteFavorite3, but with the PServices request and the body parsed into
     * Services.
     */
    suspend fun fetchServices(pid: String, driver_id: String): Result<Services> {
        return try {
            val client = getHttpClient()
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=PServices") {
                parameter("pid", pid)
                parameter("driver_id", driver_id)
            }.body()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, Services::class.java)
                Result.success(jsonResponse)
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.formatErrorMessage(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
}
