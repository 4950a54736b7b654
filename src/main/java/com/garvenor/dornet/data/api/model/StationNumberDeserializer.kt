/*
 * Gson deserializer for a value that may be a number or text: whole numbers become Int, fractional
 * ones Double, anything else its string.
 */
package com.garvenor.dornet.data.api.model

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class StationNumberDeserializer : JsonDeserializer<Any> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        try { // Attempt to deserialize as a number (float or int)
            val jsonPrimitive = json.asJsonPrimitive
            val number = jsonPrimitive.asNumber
            // For example 7.0 % 1 is 0.0, giving Int 7; 7.5 leaves 0.5, giving Double.
            return if (number.toDouble() % 1 == 0.0) {
                jsonPrimitive.asInt
            } else {
                jsonPrimitive.asDouble
            }
        } catch (e: Exception) { // If it's not a number, return as a string
            // Non-numeric text logs the error, then returns the raw string.
            Log.e(TAG, "Failed to deserialize: ${e.localizedMessage}")
            return json.asString
        }
    }

    private companion object {
        const val TAG = "StationNumberDeserializer"
    }
}
