package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.ActiveGiveawaysModel
import com.garvenor.dornet.data.api.model.Roads
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Wraps each call in a Result, so callers get success or failure and never an exception.
 */
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson,
) {
    suspend fun getActiveGiveaways(
        token: String,
        driverId: String
    ): Result<ActiveGiveawaysModel> {
        return try {
            val response = getHttpClient().get("/app/?token=YOUR_API_TOKEN&m=GetActiveGiveaways") {
                header("Client", "app")
                header("Token", token)
                // Added to the query alongside the parameters already in the URL string.
                parameter("driver_id", driverId)
            }

            // The body is read before the status check so that error responses can pass their text
            // to ErrorMessageFormatter.
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(text, ActiveGiveawaysModel::class.java))
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            text,
                            response.status.value
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Network errors and Gson parse failures also end up here as a failure.
            Result.failure(e)
        }
    }

    suspend fun storeRoads(): Result<Roads> {
        return try {
            val response = getHttpClient().get("app/?token=YOUR_API_TOKEN&m=StoreRoads") {
            }

            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A non-2xx status returns the formatted error message with its status code
                // instead of parsing.
                Result.success(getGson().fromJson(text, Roads::class.java))
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            text,
                            response.status.value
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
