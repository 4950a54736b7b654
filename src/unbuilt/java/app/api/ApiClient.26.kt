package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.ResultX
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Fetches customer documents and photos through the HTTP client and parses the reply.
class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    suspend fun fetchDocuments(
        token: String,
        customerId: Int
    ): Result<ResultX> {
        return try {
            // Example: customerId 42 gives "v2/client_app/customers/42/documents".
            val endpoint = "v2/client_app/customers/{customer_id}/documents"
                .replace("{customer_id}", customerId.toString())

            val response = httpClient.get {
                url(endpoint)
                parameter("Client", "app")
                parameter("Token", token)
            }

            // The body is read before the status check so an error reply can still be handed to
            // JsonErrorParser.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, ResultX::class.java))
            } else {
                // Any non-2xx status becomes a failure whose message is built from the body and
                // status code.
                val apiMessage = JsonErrorParser.extractErrorMessage(
                    body,
                    response.status.value
                )

                Result.failure(Exception(apiMessage))
            }

        } catch (e: Exception) {

            // Network and JSON parse errors come back as a failure instead of being thrown to the
            // caller.
            Result.failure(e)
        }
    }


    suspend fun fetchPhotos3(wid:String): Result<Photos> {
        val url = "app/?token=YOUR_API_TOKEN&m=WPhotos"
        return try {
            val response = httpClient.post {
                contentType(ContentType.Application.FormUrlEncoded)
                url(url)

                // A non-numeric wid makes toInt() throw here, inside the try, so it comes back as
                // a failure and no request is sent.
                setBody(mapOf("wid" to wid.toInt()))

            }

            if (response.status.isSuccess()) {
                val json = response.bodyAsText()
                val parsePhotos = gson.fromJson(json, Photos::class.java)
                Result.success(parsePhotos)
            } else {
                val errorBody = response.bodyAsText()
                val apiMessage = JsonErrorParser.extractErrorMessage(
                    errorBody,
                    response.status.value
                )
                Result.failure(Exception(apiMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
