package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Roads
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// Fetches reviews and roads from the API. Each call returns the decoded JSON body on success,
// or a failure carrying the API's error message or the exception that was raised.
class ApiClient(val httpClient: HttpClient, val gson: Gson) {
    
    suspend fun getVideoReviews(vid: String, page: Int): Result<Reviews> {
        return try {
            // The query fixes ten reviews per page; vid and page are appended as extra query
            // parameters.
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VReviews&cnt=10") {
                parameter("vid", vid)
                parameter("page", page)
            }
            // The body is read before the status check because both branches need it: success
            // decodes it, and failure extracts the error message from it.
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(body, response.status.value)))
            }
        } catch (e: Exception) {
            // Network errors and JSON decoding errors both end up here, so callers get a single
            // failure path for every kind of problem.
            Result.failure(e)
        }
    }

    suspend fun getRideReviews(rid: String, page: Int): Result<Reviews> {
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=RReviews&cnt=10") {
                parameter("rid", rid)
                parameter("page", page)
            }
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    suspend fun getRoads(): Result<Roads> {
        return try {
            // Roads come back in a single request, with no paging parameters.
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VRoads")
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Roads::class.java))
            } else {
                Result.failure(Exception(JsonErrorParser.extractErrorMessage(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
