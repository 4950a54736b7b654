package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.TentData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

// API client: each call decodes the JSON body on success and reports the
// server's error message otherwise.
class ApiClient {
    val client: HttpClient = HttpClient()
    val gson: Gson = Gson()

    suspend fun fetchDriverRoads(driverId: String): Result<TentData> {
        return try {
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=RList") {
                parameter("driver_id", driverId)
            }.body()

            // The body is read once as text so the same string serves both the JSON decode and the
            // error message.
            val body = response.bodyAsText()

            // A non-successful status carries the error message in the body
            if (response.status.isSuccess()) {
                val data = gson.fromJson(body, TentData::class.java)
                Result.success(data)
            } else {
                // The status code is passed along with the body so the message can still say
                // something when the body is empty.
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            // Any exception from the request, the body read or the decode becomes a failed Result
            // instead of propagating.
            Result.failure(e)
        }
    }

    suspend fun fetchTireReviews(tid: String, page: Int): Result<Reviews> {
        return try {
            // Each page holds at most 10 reviews; page selects which one.
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=TReviews&cnt=10") {
                parameter("tid", tid)
                parameter("page", page)
            }.body()

            val body = response.bodyAsText()

            // A non-successful status carries the error message in the body
            if (response.status.isSuccess()) {
                val data = gson.fromJson(body, Reviews::class.java)
                Result.success(data)
            } else {
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
