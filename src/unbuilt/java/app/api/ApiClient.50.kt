package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.LotteryResponse
import com.garvenor.dornet.data.api.model.OwnerStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import app.component.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

// Two lookups of the API client: one that checks whether a giveaway
// is available for a driver, and one that fetches a vehicle's client status.
// Used here, declared elsewhere in the class:
//   fun getHttpClient(): HttpClient
//   fun getGson(): Gson
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    /**
     * Проверить доступность розыгрыша по id
     */
    suspend fun isGiveawayAvailable(token: String, driverId: String, giveawayId: String): Result<LotteryResponse> {
        // Network, parsing and formatting exceptions all become a failed Result, so callers only
        // inspect the Result and never catch.
        return try {
            val client = getHttpClient()

            val request = HttpRequestBuilder().apply {
                url("app/?m=IsGiveawayAvailable&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)

                // The driver and giveaway ids go out as query parameters, while the token goes in
                // a header.
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
                method = HttpMethod.c
            }

            val httpRequest = HttpStatement(request, client)
            val response = httpRequest.execute()
            val httpResponse = response.call.body<HttpResponse>()

            // The body is read as text before the status check, so error responses keep their body
            // for ErrorMessageFormatter.
            val body = httpResponse.bodyAsText()

            // Only a 2xx status is parsed as LotteryResponse. Any other status becomes a failure
            // whose message is built from the body and the status.
            if (httpResponse.status.isSuccess()) {
                Result.success(getGson().fromJson(body, LotteryResponse::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, httpResponse.status.m0())
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun getClientStatus(regNo: String, driverId: String): Result<OwnerStatus> {
        return try {
            val client = getHttpClient()

            val request = HttpRequestBuilder().apply {
                url("https://api.service.example/app/vehicle/client-status")


                bearerAuth(driverId)
                parameter("regNo", regNo)


                method = HttpMethod.c
            }

            val httpRequest = HttpStatement(request, client)
            val response = httpRequest.execute()
            val httpResponse = response.call.body<HttpResponse>()

            val body = httpResponse.bodyAsText()

            // This follows the same flow as isGiveawayAvailable: 2xx parses as OwnerStatus, and
            // any other status becomes a formatted failure.
            if (httpResponse.status.isSuccess()) {
                Result.success(getGson().fromJson(body, OwnerStatus::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, httpResponse.status.m0())
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


}
