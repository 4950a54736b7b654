package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Reviews
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun fetchUser(
        token: String,
        customerId: Int,
        userId: Int
    ): Result<JsonObject> = try {
        val response: HttpResponse = httpClient.delete {
            method = HttpMethod.Delete
            // Placeholders are filled by plain substitution; the ids are Ints, so those path
            // segments hold only digits.
            url(
                "v2/client_app/customers/{customer_id}/users/{user_id}"
                    .replace("{customer_id}", customerId.toString())
                    .replace("{user_id}", userId.toString())
            )
            header("Client", "app")
            header("Token", token)
        }.body()
        // The body is read as text once; Gson parses it only on success, and on failure the same
        // text feeds the error message.
        val responseText = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(responseText, JsonObject::class.java))
        } else {
            // Non-success responses become a failure carrying the formatted server message
            Result.failure(
                Exception(
                    ErrorMessages.format(responseText, response.status.value)
                )
            )
        }
    } catch (exception: Exception) {
        // Any exception from sending, reading or parsing, including malformed JSON from Gson, is
        // returned as a failure rather than thrown.
        Result.failure(exception)
    }

    suspend fun fetchReviews(token: String, page: Int): Result<Reviews> = try {
        val response: HttpResponse = httpClient.get {
            url("app/?token=<API_TOKEN>&m=SReviews&cnt=10")
            // sid and page are added as query parameters next to the fixed ones in the URL string,
            // including cnt=10.
            parameter("sid", token)
            parameter("page", page)
        }.body()
        val responseText = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(responseText, Reviews::class.java))
        } else {
            Result.failure(
                Exception(
                    ErrorMessages.format(responseText, response.status.value)
                )
            )
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }
}
