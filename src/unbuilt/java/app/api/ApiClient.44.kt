package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.GiveawayTicketsModel
import com.garvenor.dornet.data.api.model.ongoing.VehGroupId
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Wraps calls on the given HttpClient and reports every outcome as a Result instead of throwing.
 */
class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    // Sends the vehicle group of a vehicle
    suspend fun fetchVehicle(token: String, vehicleId: Int, payload: Map<String, String>): Result<JsonObject> {
        // Network, parse and status failures all end up as Result.failure, so callers only need to
        // check the Result.
        return try {
            // Replace path parameter
            val endpointWithParam = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())

            val response = client.patch {
                method = HttpMethod.Patch
                url(endpointWithParam)
                header("Client", "app")
                header("Token", token)

                // Body
                val vehGroupId = payload["veh_group_id"]?.toIntOrNull() ?: 0
                // A missing or non-numeric veh_group_id is sent as 0, so "12" sends 12 and "abc"
                // sends 0.
                setBody(VehGroupId(vehGroupId))

                // Content-Type header
                contentType(ContentType.Application.FormUrlEncoded)
            }.body<HttpResponse>()

            // Response handling
            val responseText = response.bodyAsText()
            // The body is read before the status check so that a failed call can still use it in
            // the error message.
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, JsonObject::class.java))
            } else {
                // The error message is built from the response body and the HTTP status
                // description.
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Giveaway tickets of a driver
    suspend fun fetchGiveawayTickets(driverId: String, giveawayId: String): Result<GiveawayTicketsModel> {
        return try {
            val response = client.get {
                url("/app/?token=API_TOKEN_PLACEHOLDER&m=GetGiveawayTickets")

                // These are appended to the query already in the URL, giving for example
                // "&driver_id=7&giveaway_id=3".
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
            }.body<HttpResponse>()

            // Response processing
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, GiveawayTicketsModel::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
