package app.api

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Photos
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// This excerpt of the ApiClient class holds two suspending calls: one that deletes a favourite
// for a driver, and one that fetches photos, each building its request and reading its result.
// Members used here, declared elsewhere in the class:
//   fun getHttpClient(): HttpClient
//   fun getGson(): Gson
class ApiClient {

    suspend fun deleteFavorite(
        wid: String,
        driverId: String
    ): Result<JsonObject> {
        return try {
            val httpClient = getHttpClient()
            val response = httpClient.get {
                // The m value in the query selects the server operation, and wid and driver_id are
                // added as further query parameters, so this delete is sent as a GET.
                url("app/?token=YOUR_API_TOKEN&m=WDelFav")
                parameter("wid", wid)
                parameter("driver_id", driverId)
            }

            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonObject = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonObject)
            } else {
                // On a non-success status the body is not parsed; its raw text and the numeric
                // status form the message.
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Building, sending and parsing errors all end up here, so callers get a failed Result
            // instead of an exception.
            Result.failure(e)
        }
    }

    /**
     * Fetches the photos for the given sid.
     * @param sid numeric id, sent as an integer in the request body
     * @return Result containing Photos data or error
     */
    suspend fun fetchStorePhotos(sid: String): Result<Photos> {
        return try {
            val httpClient = getHttpClient()
            val response = httpClient.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=SPhotos")
                contentType(ContentType.Application.FormUrlEncoded)
                // sid.toInt() throws NumberFormatException for non-numeric or out-of-range input
                // while the request is still being built, so nothing is sent and the catch returns
                // a failure.
                setBody(mapOf("sid" to sid.toInt()))
            }

            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = getGson().fromJson(responseBody, Photos::class.java)
                Result.success(data)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
