package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.RegNumStatus
import com.garvenor.dornet.data.api.model.UnionData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// API client holding the HTTP client and the JSON parser; fetches a driver's favorites
// and checks whether a vehicle is active.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {
    /**
     * Gets driver favorites
     */
    suspend fun getFavorites(
        driverId: String
    ): Result<UnionData> {
        try {
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=GetFav") {
                parameter("driver_id", driverId)
            }.body()

            // Get the response body
            val responseText = response.bodyAsText()

            // Check if the response status is a success
            if (response.status.isSuccess()) {
                // Only a 2xx body is parsed as UnionData; if Gson cannot parse it, the exception
                // is caught below and returned as a failure.
                val responseModel = gson.fromJson(responseText, UnionData::class.java)
                return Result.success(responseModel)
            } else {
                // Format error message using ErrorMessageFormatter
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                // For a non-2xx status, the failure message is built from both the body text and
                // the numeric status code.
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network and parse errors are returned as a failure instead of being thrown, so
            // callers only inspect the Result.
            return Result.failure(e)
        }
    }

    /**
     * Checks if an active vehicle exists with the given registration number
     * @param regNo The vehicle registration number
     * @return Result containing RegNumStatus or error
     */
    suspend fun checkVehicleActive(
            regNo: String
    ): Result<RegNumStatus> {
        try {
            // This follows getFavorites: reg_no goes in as a query parameter, and the body is read
            // as text before the status check.
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=ActiveVehicleExists") {
                parameter("reg_no", regNo)
            }.body()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val regNumStatus =
                        gson.fromJson(responseText, RegNumStatus::class.java)
                return Result.success(regNumStatus)
            } else {
                val errorMessage =
                        ErrorMessageFormatter.format(responseText, response.status.value)
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

}
