package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Each call wraps its outcome in a Result: non-2xx replies and any thrown Exception become
 * failures.
 */
class ApiClient(val httpClient: HttpClient, val gson: Gson) {

    suspend fun fetchVehicleDetail(token: String, vehicleId: Int): Result<VehicleDetailResponse> {
        return try {
            // Fills the path template, e.g. vehicleId 42 gives "/v2/client_app/vehicles/42".
            val endpoint = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())
            val response = httpClient.request {
                url(endpoint)
                headers {
                    append("Client", "app")
                    append("Token", token)
                }
                method = HttpMethod.Get
            }.body<HttpResponse>()
            // The body is read once as text so both the JSON parser and the error formatter can
            // use it.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val vehicleResponse = gson.fromJson(responseText, VehicleDetailResponse::class.java)
                Result.success(vehicleResponse)
            } else {
                val status = response.status.value
                // The formatter gets the raw body and the numeric status, e.g. 404.
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(responseText, status)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchBonus(driverId: String): Result<BonusModel> {
        return try {
            val response = httpClient.request {
                url("app/?token=YOUR_API_TOKEN&m=GetBonus")
                // Adds driver_id to the query parameters already in the URL string.
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }.body<HttpResponse>()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val bonusModel = gson.fromJson(responseText, BonusModel::class.java)
                Result.success(bonusModel)
            } else {
                val status = response.status.value
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(responseText, status)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
