package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.RegistrationResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import y9.f_2
import y9.z_2

/**
 * Each call returns a Result instead of throwing; transport, parsing and status failures all
 * arrive as Result.failure.
 */
class ApiClient(private val client: HttpClient, private val gson: Gson) {
    suspend fun fetchPhotos4(mid: String): Result<Photos> {
        return try {
            val endpoint: String = "app/?token=YOUR_API_TOKEN&m=MPhotos"
            val response = getHttpClient().request {
                method = z_2.d
                url(endpoint)
                contentType(f_2.a_2.a.b())

                // A non-numeric mid makes toInt() throw NumberFormatException, which the catch
                // below turns into a failure before any request is sent.
                setBody(mapOf("mid" to mid.toInt()))
            }
            val respBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val photos = getGson().fromJson(respBody, Photos::class.java)
                Result.success(photos)
            } else {
                // Non-2xx responses are not parsed as JSON; the raw body and status go into the
                // exception message.
                val errorMsg = ErrorMessageFormatter.format(respBody, response.status.m0())
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun registerDriver(
        name: String,
        surname: String,
        fathername: String,
        phone: String,
        tractorNumber: String,
        trailerNumber: String,
        promocode: String
    ): Result<RegistrationResponse> {
        return try {
            val endpoint: String = "app/?token=YOUR_API_TOKEN&m=RegisterNewDriver"

            val response = getHttpClient().request {
                url(endpoint)
                // Every registration field travels as a query parameter, not in the body, so
                // values are URL-encoded into the request line.
                parameter("name", name)
                parameter("surname", surname)
                parameter("fathername", fathername)
                parameter("phone", phone)
                parameter("tractor_number", tractorNumber)
                parameter("trailer_number", trailerNumber)
                parameter("promocode", promocode)

                method = z_2.c
            }
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val registrationResponse =
                    getGson().fromJson(responseBody, RegistrationResponse::class.java)

                Result.success(registrationResponse)
            } else {
                val errorMsg =
                    ErrorMessageFormatter.format(responseBody, response.status.m0())
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
