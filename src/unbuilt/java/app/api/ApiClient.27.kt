package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AppConfigResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    /**
     * Never throws: transport errors, non-success statuses and unparsable bodies all come back as
     * Result.failure.
     */
    suspend fun addFavorite(vehicleId: String, driverId: String): Result<JsonObject> {
        return try {
            val response = client.get {
                url("app/?token=YOUR_API_TOKEN&m=VAddFav")
                // parameter() adds to the query string already in the url.
                parameter("vid", vehicleId)
                parameter("driver_id", driverId)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A body that is not valid JSON makes fromJson throw, and the catch below turns
                // that into a failure.
                val jsonResponse = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // The failure message is built from the response body and the HTTP status
                // description.
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchAppConfig(token: String): Result<AppConfigResponse> {
        return try {
            val response = client.get {
                url("app/?m=appconfig&token=YOUR_API_TOKEN")
                parameter("token", token)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val config = gson.fromJson(responseBody, AppConfigResponse::class.java)
                Result.success(config)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
