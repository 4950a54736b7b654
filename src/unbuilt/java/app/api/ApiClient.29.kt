package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.UserModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Every call returns a Result instead of throwing, so transport errors, non-2xx statuses and JSON
 * parse failures all end up as Result.failure.
 */
class ApiClient(val client: HttpClient, val gson: Gson) {

    suspend fun addFavorite3(name: String, note: String): Result<JsonObject> {
        return try {
            val response = client.post("app/?token=YOUR_API_TOKEN&m=SAddFav") {
                // The name argument goes out as "sid" and note as "driver_id", so swapping the
                // arguments changes which field the server receives.
                parameter("sid", name)
                parameter("driver_id", note)
            }.body<HttpResponse>()

            // The body is read once as text so the same string can feed either the JSON parse or
            // the error message.
            val content = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, JsonObject::class.java))
            } else {
                // A non-2xx reply becomes a failure whose message is built from the body and the
                // status description.
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDriverData(name: String): Result<UserModel> {
        return try {
            val response = client.post("app/?token=YOUR_API_TOKEN&m=GetDriverData") {
                parameter("driver_id", name)
            }.body<HttpResponse>()

            val content = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, UserModel::class.java))
            } else {
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getRoads(): Result<Roads> {
        return try {
            val response = client.post("app/?token=YOUR_API_TOKEN&m=WRoads").body<HttpResponse>()

            val content = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, Roads::class.java))
            } else {
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
