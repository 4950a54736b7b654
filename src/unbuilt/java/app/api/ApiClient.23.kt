package app.api

import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehicleResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Suspending calls that fetch the current user and a customer's vehicles over HTTP
// and parse the reply or its error message.
class ApiClient {

    companion object {
        private const val GET_CURRENT_USER = "/v2/client_app/users/current"
        /**
         * The path already carries limit=15 and Ktor appends page after it, so customer 42, page 2
         * requests /v2/client_app/customers/42/vehicles?limit=15&page=2.
         */
        private const val GET_VEHICLES = "/v2/client_app/customers/{customer_id}/vehicles?limit=15"
    }

    suspend fun getCurrentUser(token: String): Result<User> {
        return try {
            val client = getHttpClient()

            val response: HttpResponse = client.get(GET_CURRENT_USER) {
                header("Client", "app")
                header("Token", token)
            }.body()

            // The body is read once as text so both branches can use it: it is parsed into the
            // model on success, or passed with the status code to the error parser.
            val responseText: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                val user = getGson().fromJson(responseText, User::class.java)
                Result.success(user)
            } else {
                val errorMessage = JsonErrorParser.extractErrorMessage(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Transport and parsing exceptions come back as a failed Result instead of being
            // thrown.
            Result.failure(e)
        }
    }

    suspend fun getVehicles(token: String, customerId: Int, page: Int): Result<VehicleResponse> {
        return try {
            val client = getHttpClient()
            val url = GET_VEHICLES.replace("{customer_id}", customerId.toString())

            val response: HttpResponse = client.get(url) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
            }.body()

            val responseText: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                val vehicleResponse = getGson().fromJson(responseText, VehicleResponse::class.java)
                Result.success(vehicleResponse)
            } else {
                val errorMessage = JsonErrorParser.extractErrorMessage(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
