package app.http

import io.ktor.util.reflect.TypeInfo

/**
 * responseBody is another name for response and always returns the same object.
 */
data class HttpResponseContainer(
    val expectedType: TypeInfo,
    /**
     * A response body.
     */
    val response: Any
) {
    /**
     * A response body.
     */
    val responseBody: Any
        get() =  response
}
