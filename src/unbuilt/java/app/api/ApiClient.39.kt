package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import io.ktor.client.HttpClient
import io.ktor.client.call.body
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

class ApiClient(
    val httpClient: HttpClient,
    val gson: Gson
) {

    /**
     * Creates an invoice for the given customer.
     * A null invoice is sent as an empty body.
     */
    suspend fun createInvoice(
        token: String,
        customerId: Int,
        invoice: Invoice?
    ): Result<InvoiceResponse> {
        return try {
            // For example, customerId 42 gives "/v2/client_app/customers/42/invoices".
            val path = "/v2/client_app/customers/{customer_id}/invoices"
                .replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url(path)
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                setBody(invoice)
            }.body()

            // The body is read once as text so the same string can be parsed on success or passed
            // to the error formatter otherwise.
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val invoiceResponse = gson.fromJson(body, InvoiceResponse::class.java)
                Result.success(invoiceResponse)
            } else {
                // Any non-2xx status becomes a failure whose message is built from the raw body
                // and the numeric status code.
                val errorMsg = ErrorMessageFormatter.formatErrorMessage(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            // Transport errors and JSON parse errors both end up here, so callers only ever see a
            // Result.
            Result.failure(e)
        }
    }

    /**
     * Requests an authorization code for the given phone number.
     * Phone and type are sent as query parameters.
     */
    suspend fun requestAuthCode(
        phone: String,
        type: String
    ): Result<JsonObject?> {
        return try {
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url("/v2/client_app/users/app/auth_code")
                header("Client", "app")
                header("App-Platform", "android")
                parameter("phone", phone)
                parameter("type", type)
            }.body()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                // Gson returns null for an empty body, which is why the success value is nullable.
                val json = gson.fromJson(body, JsonObject::class.java)
                Result.success(json)
            } else {
                val errorMsg = ErrorMessageFormatter.formatErrorMessage(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
