package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.SbpResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Each call builds an HTTP request, sends it, and returns the parsed result or a failure.
class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {

    /**
     * Удаление из избранного
     */
    suspend fun deleteFavorite(rid: String, driverId: String): Result<JsonObject> {
        return try {
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=RDelFav") {
                parameter("rid", rid)
                parameter("driver_id", driverId)
            }.body()
            // The body is read once as text and then used both for parsing on success and for the
            // error message.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // A non-2xx status is a failure whose message combines the response body with the
                // status description.
                val errorMessage = ErrorMessages.formatErrorMessage(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Anything thrown while sending, reading or parsing comes back as a failure instead of
            // propagating to the caller.
            Result.failure(e)
        }
    }


    suspend fun fastPayment(orderId: String, amount: String, description: String): Result<SbpResponse> {
        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                val url = "https://api.company.example/api/documents/fast-payment"
                url(url)
                contentType(ContentType.Application.Json)

                // orderId must parse as an Int or toInt throws, and the catch below returns that
                // as a failure. A non-numeric amount is sent as 0, so "12.5" becomes 0.
                val bodyModel = FastPaymentRequest(
                    order_id = orderId.toInt(),
                    amount = amount.toIntOrNull() ?: 0,
                    description = description
                )

                setBody(bodyModel)
            }.body()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, SbpResponse::class.java)
                Result.success(result)
            } else {
                val errorMessage = ErrorMessages.formatErrorMessage(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
