/*
 * Wraps Ktor's HttpResponseData as an HttpResponse tied to a given call. Every property is read
 * once, at construction, from the response data, and the call context becomes the response's
 * coroutine context.
 */
package app.http

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpResponseData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DefaultHttpResponse(override val call: HttpClientCall, responseData: HttpResponseData) :
    HttpResponse() {
    /**
     * Coroutines launched in this response's scope run under the call's context and Job.
     */
    override val coroutineContext: CoroutineContext = responseData.callContext

    override val status: HttpStatusCode = responseData.statusCode

    override val headers: Headers = responseData.headers

    override val requestTime: GMTDate = responseData.requestTime

    override val responseTime: GMTDate = responseData.responseTime

    // Falls back to an empty channel when the body is not a channel
    @OptIn(io.ktor.utils.io.InternalAPI::class) override val rawContent: ByteReadChannel = (responseData.body as? ByteReadChannel) ?: ByteReadChannel.Empty

    override val version: HttpProtocolVersion = responseData.version
}
