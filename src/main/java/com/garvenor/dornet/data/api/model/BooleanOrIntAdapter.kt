/*
 * Lets Gson read a Boolean from JSON that may send true or false, a number or a string, so replies
 * mixing 0/1 and booleans decode to one type.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BooleanOrIntAdapter : JsonDeserializer<Boolean> {
    /**
     * Arrays and objects match no primitive branch and yield false.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        return when {
            json!!.isJsonPrimitive && json.asJsonPrimitive.isBoolean -> {
                json.asBoolean
            }
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> {
                // Any nonzero number is true, so 1 or -1 gives true and 0 gives false; asInt
                // truncates, so 0.5 becomes 0 and gives false.
                json.asInt != 0
            }
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                // Kotlin toBoolean is true only for "true" in any case, so "1" or "yes" gives
                // false.
                json.asString.toBoolean()
            }
            else -> false
        }
    }
}
