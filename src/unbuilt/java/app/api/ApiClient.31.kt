package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.GiveawayInfoModel
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    private val httpClient: HttpClient,
    private val gson: Gson
) {

    suspend fun addFavorite4(storeId: String, driverId: String): Result<JsonObject> {
        return try {
            val response = httpClient.post("app/?token=YOUR_API_TOKEN&m=StoreAddFav") {
                // These are added to the URL query next to token and m, not to a request body.
                parameter("sid", storeId)
                parameter("driver_id", driverId)
            }

            // The body is read before the status check so a non-2xx reply can still hand its text
            // to the formatter.
            val bodyString = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(bodyString, JsonObject::class.java)
                Result.success(result)
            } else {
                val friendlyMessage = ErrorMessageFormatter.formatErrorMessage(
                    bodyString,
                    response.status.value
                )
                Result.failure(Exception(friendlyMessage))
            }

        } catch (e: Exception) {
            // Any Exception from the request, the body read or JSON parsing, including coroutine
            // cancellation, ends up as a failure Result, so callers need no try of their own.
            Result.failure(e)
        }
    }


    suspend fun fetchGiveawayInfo(driverId: String, giveawayId: String): Result<GiveawayInfoModel> {
        return try {
            val response = httpClient.post("/app/?token=YOUR_API_TOKEN&m=GetGiveawayInfo") {
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
            }
            val bodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                val result = gson.fromJson(bodyString, GiveawayInfoModel::class.java)
                Result.success(result)
            } else {
                val friendlyMessage = ErrorMessageFormatter.formatErrorMessage(
                    bodyString,
                    response.status.value
                )
                Result.failure(Exception(friendlyMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
