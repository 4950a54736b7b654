package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

// This file shows part of the class ApiClient: two suspending calls that fetch vehicles and close a
// driver's banner, each returning the parsed response or a failure.
// Used here, declared in other parts:
//   fun getHttpClient(): HttpClient
//   fun getGson(): Gson
class ApiClient(private val client: HttpClient, private val gson: Gson) {

    /**
     * Получить транспортные средства клиента
     * GET /v2/client_app/customers/{customer_id}/vehicles?limit=15
     * Параметры:
     * - token: токен авторизации клиента
     * - customerId: ID клиента
     * - page: номер страницы
     * - like: поисковая строка
     */
    suspend fun fetchVehicles(token: String, customerId: Int, page: Int = 1, like: String = ""): Result<VehicleResponse> {
        return try {
            val httpClient = getHttpClient()
            // The path already carries limit=15, so page and like are appended after it. For
            // example, customerId 42 gives
            // "/v2/client_app/customers/42/vehicles?limit=15&page=1&like=".
            val path = "/v2/client_app/customers/{customer_id}/vehicles?limit=15".replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.get(path) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                // like is sent even when empty, so the server always receives a like parameter.
                parameter("like", like)
            }.body()
            // Получаем raw JSON и парсим через Gson
            val jsonText = response.bodyAsText()
            // Non-2xx statuses become a failure whose message comes from ErrorMessages, using the
            // raw body and the status code.
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(jsonText, VehicleResponse::class.java))
            } else {
                val errorText = ErrorMessages.getMessage(jsonText, response.status.value)
                Result.failure(Exception(errorText))
            }
        } catch (e: Exception) {
            // Network, HTTP and Gson parsing errors all come back as Result.failure instead of
            // propagating to the caller.
            Result.failure(e)
        }
    }

    /**
     * Закрыть баннер водителя
     */
    suspend fun closeBanner(token: String, driverId: String): Result<CloseBannerResponse> {
        return try {
            val httpClient = getHttpClient()
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url("app/?m=closeBanner&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)
                // On this POST, driver_id goes into the query string next to m, not into the
                // request body.
                parameter("driver_id", driverId)
            }.body()
            // Получаем raw JSON и парсим напрямую через Gson
            val jsonText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(jsonText, CloseBannerResponse::class.java))
            } else {
                val errorText = ErrorMessages.getMessage(jsonText, response.status.value)
                Result.failure(Exception(errorText))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
