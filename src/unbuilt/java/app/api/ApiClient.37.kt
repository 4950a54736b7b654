package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.GenericAvailability
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.api.model.ongoing.VehicleInt
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Wraps two endpoints. Every call returns a Result, so HTTP errors and thrown exceptions both
 * reach the caller as failures instead of propagating.
 */
class ApiClient {
    suspend fun addVehicle(token: String, language: String, customerId: Int, vehicle: Vehicle): Result<JsonObject> {
        return try {
            // The {customer_id} placeholder is filled in as text, so customerId 42 gives
            // /v2/client_app/customers/42/vehicles.
            val response = client.put(
                "/v2/client_app/customers/{customer_id}/vehicles"
                    .replace("{customer_id}", customerId.toString())
            ) {
                header("Client", "app")
                header("Token", token)
                header("Accept-language", language)
                // A typeId that is not a whole number, such as "abc" or "", is sent as 0 instead
                // of failing the request.
                contentType(ContentType.Application.Json)
                // Convert Vehicle to VehicleInt for JSON serialization
                setBody(VehicleInt(
                    vehicle.numPlate,
                    vehicle.vehGroupId,
                    vehicle.typeId.toIntOrNull() ?: 0,
                    vehicle.formulaId
                ))
            }

            if (response.status.isSuccess()) {
                // Parse the response
                val jsonString = response.bodyAsText()
                val jsonResponse = gson.fromJson(jsonString, com.google.gson.JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val errorText = response.bodyAsText()
                // A non-2xx body is combined with the status code into the failure message, so the
                // caller gets the server's error text.
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(errorText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Check if service is available
     *
     * @param driverId The driver's ID as a string
     * @return Result containing GenericAvailability on success, error on failure
     */
    suspend fun isServiceAvailable(driverId: String): Result<GenericAvailability> {
        return try {
            val response = client.post(
                "app/?token=YOUR_API_TOKEN&m=TIIsServiceAvailable"
            ) {
                // parameter() adds driver_id to the query string next to token and m, not to the
                // POST body.
                parameter("driver_id", driverId)
            }

            if (response.status.isSuccess()) {
                // Parse the response
                val jsonString = response.bodyAsText()
                val availability = gson.fromJson(jsonString, GenericAvailability::class.java)
                Result.success(availability)
            } else {
                val errorText = response.bodyAsText()
                val errorMessage = ErrorMessageFormatter.formatErrorMessage(errorText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    val client = HttpClient()

    val gson = Gson()
}
