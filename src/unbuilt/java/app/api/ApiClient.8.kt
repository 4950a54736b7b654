package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import io.ktor.client.HttpClient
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

class ApiClient {

    private val gson: Gson
    private val client: HttpClient

    suspend fun fetchStoreReviews(sid: String, page: Int): Result<Reviews> {
        return try {
            val client2: HttpClient = getHttpClient()
            val response: HttpResponse = client2.get("app/?token=YOUR_API_TOKEN&m=StoreReviews&cnt=10") {
                // sid and page are added as query parameters next to the ones already in the path
                // string.
                parameter("sid", sid)
                parameter("page", page)
            }
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseText, Reviews::class.java))
            } else {
                val formatErrorMessage: String = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(formatErrorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchVehicleGroup(
        token: String,
        customerId: Int,
        vehicleGroupId: Int,
        body: VehicleGroup?
    ): kotlin.Result<JsonObject> {
        return try {
            val client2: HttpClient = getHttpClient()
            // The two placeholders are replaced with the decimal ids, so customerId 7 and
            // vehicleGroupId 12 give "/v2/client_app/customers/7/vehicle_groups/12".
            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups/{veh_group_id}"
            val requestPath = path
                .replace("{customer_id}", customerId.toString())
                .replace("{veh_group_id}", vehicleGroupId.toString())
            val response: HttpResponse = client2.patch {
                method = HttpMethod.Patch
                url(requestPath)
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            // The body is read before the status check so that a failed response's text still
            // reaches the error formatter.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, JsonObject::class.java))
            } else {
                val formatted: String = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(formatted))
            }
        } catch (e: Exception) {
            // Network errors and JSON parse errors from either branch end up here, so callers only
            // ever get a Result and never a thrown exception.
            Result.failure(e)
        }
    }
}
