package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.BannerResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Each call sends the "Client: app" and "Token" headers and returns a Result instead of throwing.
 */
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {
    suspend fun fetchVehicle(token: String, vehicleId: Int): Result<JsonObject> {
        return try {
            // Builds the path from the vehicle id, e.g. 42 gives "/v2/client_app/vehicles/42".
            val path = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())

            val response = client.delete {
                method = HttpMethod.Delete
                url(path)
                header("Client", "app")
                header("Token", token)
            }

            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val json = gson.fromJson(bodyText, JsonObject::class.java)
                Result.success(json)
            } else {
                // A non-2xx status becomes a failure whose message is built from the body and the
                // status reason phrase.
                val errorMessage = ErrorMessageFormatter.format(
                    bodyText,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Request, read and JSON parse errors all come back as a failed Result.
            Result.failure(e)
        }
    }
    suspend fun checkBannerVisibility2(token: String, driverId: String): Result<BannerResponse> {
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("app/?m=checkBannerVisibility&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)
                // Ktor adds driver_id to the URL query string, not to the request body.
                parameter("driver_id", driverId)
            }

            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val json = gson.fromJson(bodyText, BannerResponse::class.java)
                Result.success(json)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    bodyText,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
