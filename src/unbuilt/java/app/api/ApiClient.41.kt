package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Suspend calls that log in with an email and fetch a driver's mailpoints.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    /**
     * Any non-2xx status or thrown exception comes back as a failed Result instead of propagating,
     * so callers only inspect the Result.
     */
    suspend fun login(login: EmailLogin?): Result<JsonObject> {
        return try {
            val response = httpClient.post {
                method = HttpMethod.Post
                url("/v2/client_app/users/app/auth_pass")
                header(
                    "Client",
                    "app"
                )
                contentType(
                    ContentType.Application.Json
                )
                setBody(login)
            }
            // The status and the text are both read from the response the call returned, so each
            // body is read once and can be passed to either branch.
            val httpResponse = response.body<HttpResponse>()
            val body = httpResponse.bodyAsText()
            // Only 2xx statuses count as success; redirects and errors go to the formatter.
            if (httpResponse.status.isSuccess()) {
                Result.success(
                    gson.fromJson(
                        body,
                        JsonObject::class.java
                    )
                )
            } else {
                // The formatter receives the raw body together with the status description.
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            body,
                            httpResponse.status.description
                        )
                    )
                )
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchDriverMailpoints(driverId: String): Result<MailPointData> {
        return try {
            val response = httpClient.get {
                url("app/?token=YOUR_API_TOKEN&m=GetDriverMailpoints")

                // The driver id is appended as driver_id after the query already written into the
                // URL.
                parameter("driver_id", driverId)
            }
            val httpResponse = response.body<HttpResponse>()
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                Result.success(
                    gson.fromJson(
                        body,
                        MailPointData::class.java
                    )
                )
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            body,
                            httpResponse.status.description
                        )
                    )
                )
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
