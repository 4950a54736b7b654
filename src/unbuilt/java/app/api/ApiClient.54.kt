package app.api

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Roads
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient {

    suspend fun removeFavorite(vehicleId: String, driverId: String): Result<JsonObject> {
        // Network and parse exceptions come back as a failed Result, not thrown.
        return try {
            val response = client().post("app/?token=YOUR_API_TOKEN&m=VDelFav") {
                parameter("vid", vehicleId)
                parameter("driver_id", driverId)
            }.body<HttpResponse>()

            // The body is read once as text, so one string serves both the JSON parse and the
            // error message.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val json = gson().fromJson(responseText, JsonObject::class.java)
                Result.success(json)
            } else {
                // Non-2xx replies fail with text built from the body and status description.
                val errorMsg = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMsg))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchRoads(serviceType: String?): Result<Roads> {
        return try {
            val response = client().post("app/?token=YOUR_API_TOKEN&m=PRoads") {
                // A null service type omits the parameter instead of sending an empty value.
                serviceType?.let { parameter("service_type", it) }
            }.body<HttpResponse>()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val json = gson().fromJson(responseText, Roads::class.java)
                Result.success(json)
            } else {
                val errorMsg = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMsg))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
