package app.driver

import com.google.gson.JsonObject

/**
 * Reads the identity token (the push service's proof of the user) from a sign-in answer: at its
 * top level, else in its profile; null when neither holds one.
 */
object TokenExtractor {

    fun extractIdentityToken(json: JsonObject): String? {
        val holder = listOfNotNull(json, json.getAsJsonObject("profile")).firstOrNull {
            it.has("identity_token") && !it.get("identity_token").isJsonNull
        }
        return holder?.get("identity_token")?.asString
    }
}
