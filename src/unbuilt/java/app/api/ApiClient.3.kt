package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Suspend calls to the API: one deletes a favorite for a driver, the other
// fetches a driver's service data, and both turn the reply into a Result.
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson,
) {

    /**
     * Удалить из избранного
     */
    suspend fun deleteFavorite2(
        tid: String,
        driverId: String,
    ): Result<JsonObject> {
        // Any exception thrown while sending, reading or parsing, including a Gson syntax error,
        // is returned as a failed Result instead of propagating to the caller.
        return try {
            val response: HttpResponse = getHttpClient().post {
                url("app/?token=YOUR_API_TOKEN&m=TDelFav")

                // parameter() adds tid and driver_id to the query string, next to the token and m
                // already in the url.
                parameter("tid", tid)
                parameter("driver_id", driverId)
            }.body()

            val responseText = response.bodyAsText()

            // Only 2xx statuses are parsed; any other status turns the reply text and status code
            // into the failure message.
            if (response.status.isSuccess()) {
                val jsonObject = getGson().fromJson(responseText, JsonObject::class.java)
                Result.success(jsonObject)
            } else {
                val message = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDriverServiceData(
        driverId: String,
        serviceId: Int
    ): Result<DriverServiceWrappper> {
        return try {
            val response: HttpResponse = getHttpClient().post {
                url("app/?token=YOUR_API_TOKEN&m=DServGetData")

                parameter("driver_id", driverId)
                // serviceId goes out as decimal text, so 7 becomes service_id=7.
                parameter("service_id", serviceId)
            }.body()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonObject  = getGson().fromJson(responseText, DriverServiceWrappper::class.java)
                Result.success(jsonObject)
            } else {
                val message = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
