package app.api

import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.BannerResponse
import com.garvenor.dornet.data.api.model.OrderDetail
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import app.component.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    companion object {
        private const val API_KEY = "YOUR_API_TOKEN"
        /**
         * Both values are compile-time constants, so the key is built into this path. Any
         * driver_id added by parameter() joins the query string that is already there.
         */
        private const val CHECK_BANNER_VISIBILITY_URL = "app/?m=checkBannerVisibility&token=$API_KEY"
        private const val ORDER_DETAIL_URL = "/v2/client_app/orders/{type}/{order_id}"
    }

    /**
     * 檢查橫幅廣告可見性
     * API: app/?m=checkBannerVisibility&token=[token]
     * 
     * @param token 用户 token
     * @param driverId 司機 ID
     * @return Result<BannerResponse> 返回橫幅廣告可見性信息
     */
    suspend fun checkBannerVisibility(token: String, driverId: String): Result<BannerResponse> {
        return try {
            val ktorClient = getHttpClient()
            val request = HttpRequestBuilder().apply {
                url(CHECK_BANNER_VISIBILITY_URL)
                header("Client", "app")
                // The caller's user token travels in this header, separate from the token fixed in
                // the query string.
                header("Token", token)
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }
            val executor = HttpStatement(request, ktorClient)
            val httpResponse: HttpResponse = executor.execute().body()
            // The body is read once as text and used both for parsing and for the error message.
            val responseText = httpResponse.bodyAsText()
            
            // Only a 2xx status is parsed as JSON. Any other status becomes a failure built from
            // the raw body and the status description.
            if (httpResponse.status.isSuccess()) {
                val bannerResponse = getGson().fromJson(responseText, BannerResponse::class.java)
                Result.success(bannerResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, httpResponse.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取訂單詳細信息
     * API: /v2/client_app/orders/{type}/{order_id}
     * 
     * @param token 用户 token
     * @param type 訂單類型
     * @param orderId 訂單 ID
     * @return Result<OrderDetail> 返回訂單詳細信息
     */
    suspend fun getOrderDetail(token: String, type: String, orderId: Int): Result<OrderDetail> {
        return try {
            val ktorClient = getHttpClient()
            // The placeholders are replaced as plain text. For example, type "taxi" with orderId
            // 42 gives "/v2/client_app/orders/taxi/42".
            val requestUrl = ORDER_DETAIL_URL
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                header("Client", "app")
                header("Token", token)
                method = HttpMethod.Get
            }
            val executor = HttpStatement(request, ktorClient)
            val httpResponse: HttpResponse = executor.execute().body()
            val responseText = httpResponse.bodyAsText()
            
            if (httpResponse.status.isSuccess()) {
                val orderDetail = getGson().fromJson(responseText, OrderDetail::class.java)
                Result.success(orderDetail)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, httpResponse.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
