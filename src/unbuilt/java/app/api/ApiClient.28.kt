package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Reviews
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Review and favorite requests: each builds a request, sends it over HTTP and parses the JSON reply.
class ApiClient(val httpClient: HttpClient, val gson: Gson) {

    suspend fun getReviews(workshopId: String, page: Int): Result<Reviews> {
        return try {
            val response = httpClient.post {
                url("app/?token=API_TOKEN&m=WReviews&cnt=10")
                // These values are added to the query string already fixed in the URL above.
                parameter("wid", workshopId)
                parameter("page", page)
            }.body<HttpResponse>()

            // The body is read before the status check so that a failed reply's text can still go
            // into the error message.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.m0())))
            }
        } catch (e: Exception) {
            // Any Exception from sending, reading or parsing becomes a failure Result instead of
            // propagating to the caller.
            Result.failure(e)
        }
    }

    suspend fun addFavorite2(pid: String, driverId: String): Result<JsonObject> {
        return try {
            val response = httpClient.post {
                url("app/?token=API_TOKEN&m=PAddFav")
                parameter("pid", pid)
                parameter("driver_id", driverId)
            }.body<HttpResponse>()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.m0())))
            }
        } catch (e: Exception) {
            // Same as getReviews: exceptions come back as a failure Result.
            Result.failure(e)
        }
    }
}
