package com.garvenor.dornet.data.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializes a list of services when the value is either a single JSON Object or a JSON Array.
 */
class ServicesListAdapter : JsonDeserializer<ArrayList<Service>> {
    /**
     * A single JSON object becomes a one-item list; JSON null, strings and numbers give an empty
     * list.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayList<Service> {
        val list = ArrayList<Service>()

        if (json.isJsonObject) {
            list.add(context.deserialize(json.asJsonObject, Service::class.java))
            return list
        } else if (json.isJsonArray) {
            for (item in json.asJsonArray) {
                list.add(context.deserialize(item, Service::class.java))
            }
        }

        // Reached for arrays and for anything that is neither object nor array.
        return list
    }
}
