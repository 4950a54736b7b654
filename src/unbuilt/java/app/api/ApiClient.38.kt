package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.NotToShowPopupResponse
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Every call returns a Result instead of throwing, and a non-2xx status becomes a failure whose
 * message is built from the response text and the status description.
 */
class ApiClient(val httpClient: HttpClient, val gson: Gson) {

    suspend fun fetchNotToShowPopup(token: String, driverId: String, popupId: String): Result<NotToShowPopupResponse> {
        return try {
            val response = httpClient.post("app/?m=NotToShowPopup&token=API_TOKEN") {
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
                parameter("popup_id", popupId)
            }

            // The body is read before the status check so the error path can pass the server's
            // text to the formatter.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val responseBody = gson.fromJson(responseText, NotToShowPopupResponse::class.java)
                Result.success(responseBody)
            } else {
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun sendVehicleGroup(token: String, customerId: Int, vehicleGroup: VehicleGroup?): Result<JsonObject> {
        return try {
            // For example, customerId 42 gives "/v2/client_app/customers/42/vehicle_groups".
            val endpoint = "/v2/client_app/customers/{customer_id}/vehicle_groups".replace("{customer_id}", customerId.toString())

            val response = httpClient.post(endpoint) {
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)

                setBody(vehicleGroup)
            }

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network errors and JSON parse errors from gson also end up here as failures.
            Result.failure(e)
        }
    }

}
