package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.AvailablePrizesModel
import com.garvenor.dornet.data.api.model.UserResponseX
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {
    /**
     * Never throws: non-2xx statuses and any thrown exception, including JSON parse errors, come
     * back as Result.failure.
     */
    suspend fun fetchUsers(token: String, customerId: Int): Result<UserResponseX> {
        return try {
            val httpClient = client
            val body: HttpResponse = httpClient.get {
                // The placeholder is filled by plain text substitution, e.g. customerId 42 gives
                // /v2/client_app/customers/42/users. The path is relative, so the host must come
                // from the client's configuration.
                url(
                    "/v2/client_app/customers/{customer_id}/users".replace(
                        "{customer_id}", customerId.toString()
                    )
                )
                header("Client", "app")
                header("Token", token)
            }.body()

            // The body is read once as text so it can feed either the parser or the error message.
            val returnText = body.bodyAsText()
            
            if(body.status.isSuccess()){
                val list = gson.fromJson(returnText, UserResponseX::class.java)
                Result.success(list)
            }else {
                // The error text is built from the raw body plus the numeric status, e.g. 404.
                val message: String = ErrorMessageFormatter.format(returnText, body.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

        suspend fun fetchAvailablePrizes(token: String): Result<AvailablePrizesModel> {
            return try {
                val httpClient = client
                val body: HttpResponse = httpClient.get {
                    url(
                        "/app/?token=YOUR_API_TOKEN&m=GetAllAvailablePrizesByDriver"
                    )
                    parameter("driver_id", token)
                }.body()

                val returnText = body.bodyAsText()

                if(body.status.isSuccess()){
                    val list = gson.fromJson(returnText, AvailablePrizesModel::class.java)
                    Result.success(list)
                }else {
                    val message: String = ErrorMessageFormatter.format(returnText, body.status.value)
                    Result.failure(Exception(message))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

}
