package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.ongoing.Customer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class ApiClient(
    private val client: HttpClient,
    private val gson: Gson = Gson()
) {
    suspend fun fetchCustomerUser(
        token: String,
        customerId: Int,
        userId: Int,
        customerRequest: Customer?
    ): Result<JsonObject> {
        // Every exception from the request, body read or JSON parse is returned as a failure, so
        // callers get a Result and this method does not throw.
        return try {
            val finalClient = getHttpClient()
            
            // Ket client_app url + parmetreler + header
            val path = "/v2/client_app/customers/{customer_id}/users/{user_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{user_id}", userId.toString())
            
            
            val response = finalClient.patch {
                method = HttpMethod.Patch
                url(path)
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                // A null customer is sent as an empty body
                setBody(customerRequest)
            }
            
            // The body is read once, before the status check, so the same text feeds either the
            // JSON parse or the error formatter.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Hata durumunda hata mesajını parse et
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                
                // The failure carries only the formatted message built from the body and numeric
                // status.
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * Fetch all roads data from the API
     * @return Result containing Roads object with all road data
     */
    suspend fun fetchRoads(): Result<Roads> {
        return try {
            val finalClient = getHttpClient()
            
            // API endpoint'e direkt olarak bir istek yapıyor.
            val response = finalClient.get("app/?token=YOUR_API_TOKEN&m=SRoads")
            
            // This is read before the status check for the same reason as in fetchCustomerUser.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val roads = getGson().fromJson(responseBody, Roads::class.java)
                Result.success(roads)
            } else {
                // Hata durumunda hata mesajını parse et
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
