package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.StoreData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Each fetch returns a Result; network and parse exceptions are caught and wrapped, never thrown
 * to the caller.
 */
class ApiClient {

    companion object {
        private const val APP_TOKEN = "YOUR_APP_TOKEN"
    }

    val gson = Gson()
    val client = HttpClient()

    
    // Отзывы
    suspend fun fetchReviews2(oid: String, page: Int): Result<Reviews> = try {
        val response = client.post {
            // Page size is fixed at 10 by cnt, so page picks which block of ten reviews comes
            // back.
            url("app/?token=$APP_TOKEN&m=OReviews&cnt=10")
            parameter("oid", oid)
            parameter("page", page)
        }.body<HttpResponse>()
        // The body is read once as text so both the success parse and the error parser use the
        // same string.
        val text = response.bodyAsText()
        // Ktor's default client does not throw on non-2xx statuses, so success is checked here.
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, Reviews::class.java))
        } else {
            Result.failure(Exception(ApiErrorParser.parse(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    // Магазины
    suspend fun fetchStoreData(driverId: String): Result<StoreData> = try {
        val response = client.post {
            url("app/?token=$APP_TOKEN&m=StoreList")
            parameter("driver_id", driverId)
        }.body<HttpResponse>()
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, StoreData::class.java))
        } else {
            Result.failure(Exception(ApiErrorParser.parse(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    // Магистрали
    suspend fun fetchRoads4(): Result<Roads> = try {
        val response = client.post {
            url("app/?token=$APP_TOKEN&m=ORoads")
        }.body<HttpResponse>()
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, Roads::class.java))
        } else {
            Result.failure(Exception(ApiErrorParser.parse(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
}
