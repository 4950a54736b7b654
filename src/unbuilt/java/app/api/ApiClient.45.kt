package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ChangeDriver
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Both endpoint paths embed this query prefix. Its trailing "&" lets the "m=" method selector join
 * as one more query parameter, and parameter() appends further ones after it.
 */
private const val STR_ENDL = "?token=YOUR_API_TOKEN&"

private const val DELETE_DRIVER_ENDPOINT = "app/$STR_ENDL" + "m=SendRequestForAccountRemoving"
private const val CHANGE_DRIVER_DATA = "app/$STR_ENDL" + "m=ChangeDriverData"

// Sends driver requests as POSTs with query parameters and parses the replies with Gson;
// a non-success status becomes a failure carrying the formatted error message.
class ApiClient(
    val client: HttpClient,
    val gson: Gson,
) {
    
    suspend fun removeAccount(
        driverId: String,
    ): Result<JsonObject> {
        return try {
            val response = client.post(DELETE_DRIVER_ENDPOINT) {
                // parameter() puts driver_id in the URL query, not the request body, even though
                // this is a POST.
                parameter("driver_id", driverId)
            }
            
            // The body is read before the status check so an error reply can go to the formatter
            // along with its status code.
            val text = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(text, JsonObject::class.java))
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(text, response.status.value)
                Result.failure(Exception(errorMessage))
            }
            
        } catch (e: Exception) {
            // Network errors and malformed JSON come back as failures instead of being thrown.
            Result.failure(e)
        }
    }
    
    
    
    suspend fun changeDriverData(
        driverId: String,
        name: String,
        surname: String,
        fathername: String,
        phone: String,
        tractorNumber: String,
        trailerNumber: String,
    ): Result<ChangeDriver> {
        return try {
            val response = client.post(CHANGE_DRIVER_DATA) {
                parameter("driver_id", driverId)
                parameter("name", name)
                parameter("surname", surname)
                parameter("fathername", fathername)
                parameter("phone", phone)
                parameter("tractor_number", tractorNumber)
                parameter("trailer_number", trailerNumber)
            }
            
            val text = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(text, ChangeDriver::class.java))
            } else {
                val errorMessage = ErrorMessages.ErrorMessageFormatter.format(text, response.status.value)
                Result.failure(Exception(errorMessage))
            }
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
