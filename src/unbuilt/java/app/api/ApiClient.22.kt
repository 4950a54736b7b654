package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Each call returns a Result instead of throwing: request, read and parse errors all come back as
 * Result.failure.
 */
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    suspend fun getVehicleGroups(
        token: String,
        customerId: Int
    ): Result<VehicleGroupsResponse> {

        return try {
            val httpClient = getHttpClient()

            // The customer id fills the path template, e.g. 42 gives
            // "/v2/client_app/customers/42/vehicle_groups".
            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups"
                .replace("{customer_id}", customerId.toString())
            val response = httpClient.get(path) {
                header("Client", "app")
                header("Token", token)
            }.body<HttpResponse>()

            // The body is read once as text so the same string serves both JSON parsing and the
            // error message.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val groupsResponse = getGson().fromJson(responseBody, VehicleGroupsResponse::class.java)
                Result.success(groupsResponse)
            } else {
                // On a non-2xx status the body text and the HTTP status description go to
                // ErrorMessageFormatter, and the result is wrapped as a failure.
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes no token; only the Client header is sent.
     */
    suspend fun getAppConfig(): Result<AppConfigResponse> {

        return try {
            val httpClient = getHttpClient()

            val response = httpClient.get("v2/client_app/appconfig") {
                header("Client", "app")
            }.body<HttpResponse>()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val appConfigResponse = getGson().fromJson(responseBody, AppConfigResponse::class.java)
                Result.success(appConfigResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getVehicleTypes(
        token: String
    ): Result<VehicleTypes> {

        return try {
            val httpClient = getHttpClient()

            val response = httpClient.get("v2/client_app/vehicle_types") {
                header("Client", "app")
                header("Token", token)
            }.body<HttpResponse>()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val groupsResponse = getGson().fromJson(responseBody, VehicleTypes::class.java)
                Result.success(groupsResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
