package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import app.component.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

// This file shows part of the ApiClient class. This part holds the requests
// that add a favorite and fetch the hotline phone number.
// Used here, declared in other parts:
//   fun getGson(): Gson
//   fun getHttpClient(): HttpClient
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    companion object {
        private const val AUTH_TOKEN = "YOUR_API_TOKEN"

        /**
         * Both requests use this path; only the m query value selects the action on the server.
         */
        private const val ENDPOINT_ADD_FAVOURITE = "app/"
        private const val ACTION_GET_HOTLINE_PHONE_NUMBER = "GetHotlinePhoneNumber"
        private const val ACTION_ADD_FAVORITE = "WAddFav"
    }

    /**
     * Posts the add-favorite action for one wish and driver. A success body is parsed as a
     * JsonObject; any failure comes back inside the Result.
     */
    suspend fun addFavorite(wishId: String, driverId: String): Result<JsonObject> {
        return try {
            val httpClient = getHttpClient()
            val request = HttpRequestBuilder().apply {
                // Relative URL; the host comes from the client's configuration
                url(
                    ENDPOINT_ADD_FAVOURITE +
                            "?token=$AUTH_TOKEN" +
                            "&m=$ACTION_ADD_FAVORITE"
                )
                // These values are added to the request alongside the token and action already in
                // the URL.
                parameter("wid", wishId)
                parameter("driver_id", driverId)
                method = HttpMethod.Post
            }

            val response = HttpStatement(request, httpClient).execute().body<HttpResponse>()
            // The body is read as text before the status check, so both branches work from the
            // same string.
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, JsonObject::class.java))
            } else {
                // A non-2xx status becomes a failure whose message is built from the body and the
                // status code.
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            // Exceptions from sending or parsing are returned as a failure, not thrown.
            Result.failure(e)
        }
    }

    /**
     * Same request shape as addFavorite, with no extra parameters.
     */
    suspend fun getHotlinePhoneNumber(): Result<ChangePhoneResponse> {
        return try {
            val httpClient = getHttpClient()
            val request = HttpRequestBuilder().apply {
                url(
                    ENDPOINT_ADD_FAVOURITE +
                            "?token=$AUTH_TOKEN" +
                            "&m=$ACTION_GET_HOTLINE_PHONE_NUMBER"
                )
                method = HttpMethod.Post
            }

            val response = HttpStatement(request, httpClient).execute().body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, ChangePhoneResponse::class.java))
            } else {
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
