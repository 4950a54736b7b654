package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.TechInspectionData
import io.ktor.client.HttpClient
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

// API client backed by a Ktor HttpClient, with Gson parsing the response bodies.
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {
    suspend fun fetchInspection(driverId: String): Result<TechInspectionData> {
        return try {
            val response: HttpResponse = client.get {
                url("app/?token=YOUR_API_TOKEN&m=TIList")
                parameter("driver_id", driverId)
            }
            // The body is read before the status check so that a non-2xx reply can pass its text
            // to ApiErrorFormatter.
            val bodyText = response.bodyAsText()


            if (response.status.value in 200..299) {
                Result.success(gson.fromJson(bodyText, TechInspectionData::class.java))
            } else {
                Result.failure(Exception(ApiErrorFormatter.format(bodyText, response.status.value)))
            }
        } catch (e: Exception) {
            // Network and Gson parse errors end here as a failed Result instead of being thrown.
            Result.failure(e)
        }
    }


    suspend fun fetchPhotos2(tid: String): Result<Photos> {

        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=TPhotos")
                contentType(ContentType.Application.Json)
                // A non-numeric or empty tid makes toInt throw NumberFormatException before any
                // request is sent; the catch below returns it as a failure.
                setBody(mapOf("tid" to tid.toInt()))
            }


            val bodyText = response.bodyAsText()
            val status = response.status

            if (status.value in 200..299) {
                Result.success(gson.fromJson(bodyText, Photos::class.java))
            } else {
                Result.failure(Exception(ApiErrorFormatter.format(bodyText, status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }



}
