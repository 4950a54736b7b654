package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Result
import com.garvenor.dornet.data.api.model.ongoing.User
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Requests that leave a driver review and add a user to a customer,
// and how their responses are read.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun leaveReview2(
        tid: String,
        driverId: Int,
        rating: String,
        review: String
    ): kotlin.Result<Any?> {
        // Every failure, including network errors and Gson parse errors, comes back as a failed
        // kotlin.Result, so callers never see an exception.
        return try {
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=TLeaveReview") {
                parameter("tid", tid)
                parameter("driver_id", driverId)
                parameter("rate", rating)
                parameter("review", review)
            }

            // The body is read before the status check so both the success and the error branch
            // can use it.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, Result::class.java)
                kotlin.Result.success(result)
            } else {
                // The error message is built from both the server's body and the HTTP status code.
                kotlin.Result.failure(Exception(ErrorParser.toErrorMessage(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    suspend fun createCustomerUser(
        token: String,
        customerId: Int,
        user: User
    ): kotlin.Result<Any?> {
        return try {
            // A customer id of 42 gives /v2/client_app/customers/42/users.
            val path = "/v2/client_app/customers/{customer_id}/users"
                .replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.post(path) {
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                setBody(user)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, JsonObject::class.java)
                kotlin.Result.success(result)
            } else {
                kotlin.Result.failure(Exception(ErrorParser.toErrorMessage(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

}
