package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.TiresData
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Each call returns a Result instead of throwing, so request errors, non-success statuses and JSON
 * parse failures all reach callers as failures.
 */
class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    companion object {
        private const val TOKEN = "YOUR_API_TOKEN"
    }

    /**
     * The mode value picks the operation, for example "TRoads" gives
     * "app/?token=<TOKEN>&m=TRoads".
     */
    private fun buildPath(mode: String): String {
        return "app/?token=$TOKEN&m=$mode"
    }

    suspend fun loadRenleTo(driverId: String): Result<RenleToData> {
        return try {
            val response = client.post(buildPath("TList")) {
                parameter("driver_id", driverId)
            }
            // The body is read before the status check so that error responses can be passed to
            // the formatter as well.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, RenleToData::class.java))
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(body, response.status.m0())
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Also wraps exceptions thrown by gson while parsing a success body.
            Result.failure(e)
        }
    }

    suspend fun loadRoads(): Result<Roads> {
        return try {
            val response = client.post(buildPath("TRoads"))
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Roads::class.java))
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(body, response.status.m0())
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadTires(driverId: String): Result<TiresData> {
        return try {
            val response = client.post(buildPath("OList")) {
                parameter("driver_id", driverId)
            }
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, TiresData::class.java))
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(body, response.status.m0())
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
