package app.api

import com.google.gson.JsonParser

/**
 * Builds the message of a failed call from the reply: the "message" (or "error") text the server
 * puts in its JSON error body, else the body text with the HTTP status, else the status alone.
 * ApiClient's calls pass the status as its code or as its description.
 */
object ErrorMessageFormatter {

    fun format(body: String, status: Int): String = format(body, "HTTP $status")

    fun format(body: String, status: String): String {
        val message = try {
            val json = JsonParser.parseString(body)
            if (json.isJsonObject) {
                listOf("message", "error").map { json.asJsonObject.get(it) }
                    .firstOrNull { it != null && it.isJsonPrimitive }?.asString
            } else null
        } catch (e: Exception) {
            null
        }
        return when {
            !message.isNullOrBlank() -> message
            body.isBlank() -> status
            else -> "$status: ${body.trim()}"
        }
    }
}
