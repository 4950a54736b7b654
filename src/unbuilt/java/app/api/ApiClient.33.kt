package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.HistoryServiceData
import com.garvenor.dornet.data.api.model.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

class ApiClient(
    val client: HttpClient,
    val gson: Gson
) {
    /**
     * Never throws an Exception: network, read and JSON errors all come back as a failed
     * kotlin.Result.
     */
    suspend fun getServiceHistory(id: String): kotlin.Result<HistoryServiceData> {
        return try {
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=GetServiceHistoryNew") {
                parameter("driver_id", id)
            }
            // Asking for HttpResponse as the body gives back the response itself, so the status
            // and text below come from the same reply.
            val text: HttpResponse = response.body()
            val bodyString = text.bodyAsText()

            // Only 2xx bodies are parsed as JSON; any other status goes to the formatter with its
            // code, e.g. 404.
            if (text.status.isSuccess()) {
               kotlin.Result.success(gson.fromJson(bodyString, HistoryServiceData::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyString, text.status.value)
                kotlin.Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Result here is the imported model class, so the standard type must be written kotlin.Result.
     */
    suspend fun leaveReview(rid: String, driverId: Int, rate: String , review: String): kotlin.Result<Result> {
        return try {
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=RLeaveReview") {
                parameter("rid", rid)
                parameter("driver_id", driverId)
                parameter("rate", rate)
                parameter("review", review)
            }
            val text: HttpResponse = response.body()
            val bodyString = text.bodyAsText()

            if (text.status.isSuccess()) {
                kotlin.Result.success(gson.fromJson(bodyString, Result::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyString, text.status.value)
                kotlin.Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

}
