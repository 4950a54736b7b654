package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.Company
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Suspend calls that send a request, read the body as text and decode it,
// or return a failure with the server's message.
class ApiClient(
    val client: HttpClient,
    val gson: Gson = Gson()
) {

    suspend fun activateBonus(driverId: String, typeId: String): Result<BonusLunchResponse> {
        return try {
            val response = client.get {
                url("app/?token=YOUR_API_TOKEN&m=ActivateBonus")
                // Ktor URL-encodes both ids and appends them to the query string already in the
                // URL.
                parameter("driver_id", driverId)
                parameter("type_id", typeId)
            }

            // The body is read once before the status check, so the same text serves both JSON
            // decoding and the server error message.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, BonusLunchResponse::class.java)
                Result.success(result)
            } else {
                // Extrair mensagem de erro do servidor
                val errorMessage = ErrorMessages.getServerErrorMessage(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network, body-reading and JSON errors come back as a failure instead of being
            // thrown.
            Result.failure(e)
        }
    }

    suspend fun getCompany(token: String, customerId: Int): Result<Company> {
        return try {
            val response = client.get {
                // The id is inserted as decimal text, so 42 gives /v2/client_app/customers/42.
                url("/v2/client_app/customers/{customer_id}".replace("{customer_id}", customerId.toString()))
                header("Client", "app")
                header("Token", token)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, Company::class.java)
                Result.success(result)
            } else {
                // Extrair mensagem de erro do servidor
                val errorMessage = ErrorMessages.getServerErrorMessage(responseBody, response.status.value)
                // The failure carries only the message text built from the body and status code.
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
