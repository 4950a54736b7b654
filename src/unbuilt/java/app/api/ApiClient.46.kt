package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.PopupResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

/**
 * Wraps endpoint calls so each returns a Result instead of throwing.
 */
class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    suspend fun fetchPopup(
        token: String,
        driverId: String
    ): Result<PopupResponse> {
        return try {
            val response: HttpResponse = client.post("app/?m=GetPopupOnLoadApp&token=API_TOKEN") {
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
            }.body()
            // The body is read once as text so both the success parse and the error message use
            // the same content.
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, PopupResponse::class.java))
            } else {
                // Non-2xx statuses become failures, with a message built from the body and the
                // status description.
                Result.failure(Exception(ApiErrorParser.extractErrorMessage(responseText, response.status.description)))
            }
        } catch (exception: Exception) {
            // Network and JSON parsing errors end up here as failures too.
            Result.failure(exception)
        }
    }

    suspend fun fetchVehicleGroup(
        token: String,
        customerId: Int,
        vehicleGroupId: Int
    ): Result<JsonObject> {
        return try {
            // Ids go in as decimal text: customer 12, group 5 gives
            // /v2/client_app/customers/12/vehicle_groups/5.
            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups/{veh_group_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{veh_group_id}", vehicleGroupId.toString())
            val response: HttpResponse = client.get {
                method = HttpMethod.Get
                url(path)
                header("Client", "app")
                header("Token", token)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, JsonObject::class.java))
            } else {
                Result.failure(Exception(ApiErrorParser.extractErrorMessage(responseText, response.status.description)))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

}
