package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.WashData
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(val httpClient: HttpClient, val gson: Gson) {

    suspend fun fetchUnconfirmedOrderCount(
        token: String,
        userClientId: Int
    ): Result<UncorfimedResponse> {
        // Errors from the request, reading or parsing come back as a failure instead of being
        // thrown.
        return try {
            val client = httpClient
            // For example, id 42 gives /v2/client_app/customers/42/orders/unconfirmed/count.
            val url = "/v2/client_app/customers/{customer_id}/orders/unconfirmed/count"
                .replace("{customer_id}", userClientId.toString())

            val response = client.get(url) {
                header("Client", "app")
                header("Token", token)
            }

            // Read the body before the status check so a failed response can still supply its text
            // to the error message.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, UncorfimedResponse::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchDriverWashList(driverId: String): Result<WashData> {
        return try {
            val client = httpClient
            val response = client.get("app/?token=YOUR_API_TOKEN&m=WList") {
                // Adds driver_id beside the query values already in the path.
                parameter("driver_id", driverId)
            }
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, WashData::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
