package app.http

import L9.a_2

/**
 * responseBody is another name for response and always returns the same object.
 */
data class HttpResponseContainer(
    val expectedType: a_2,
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
