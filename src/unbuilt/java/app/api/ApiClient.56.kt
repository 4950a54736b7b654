package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.GiveawayPrizesModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import y9.z_2

// Suspend requests of the API client. Each builds a request, sends it, parses the body on
// success, or returns the server's error message as a failure.
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    suspend fun deleteFavorite4(sid: String, driverId: String): Result<JsonObject> {
        return try {
            val response: HttpResponse = getHttpClient().request("app/?token=YOUR_API_TOKEN&m=SDelFav") {
                // Ktor adds these to the query alongside the token and m already written in the
                // URL string.
                parameter("sid", sid)
                parameter("driver_id", driverId)
                method = z_2.c
            }.body()

            // The body is read as text once and reused: it is parsed on success and passed for the
            // error message otherwise.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessages.extractErrorMessage(body, response.status.value)))
            }
        } catch (e: Exception) {
            // Request, status and JSON parse errors all come back as a failed Result instead of
            // being thrown.
            Result.failure(e)
        }
    }

    suspend fun getGiveawayPrizes(driverId: String, giveawayId: String): Result<GiveawayPrizesModel> {
        return try {
            // Same pattern as deleteFavorite4, parsed into GiveawayPrizesModel instead.
            val response: HttpResponse = getHttpClient().request("/app/?token=YOUR_API_TOKEN&m=GetGiveawayPrizes") {
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
                method = z_2.c
            }.body()

            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, GiveawayPrizesModel::class.java))
            } else {
                Result.failure(Exception(ErrorMessages.extractErrorMessage(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
