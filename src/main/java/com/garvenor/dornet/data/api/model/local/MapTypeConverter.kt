package com.garvenor.dornet.data.api.model.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapTypeConverter {
    /**
     * A null map is stored as an empty string rather than JSON, and read back as an empty map.
     */
    fun mapToString(value: Map<String,Int>?): String =
        if (value == null) ""
        else Gson().toJson(value)

    fun stringToMap(value: String): Map<String,Int> {
        // The anonymous TypeToken subclass keeps the generic Map<String, Int> type that erasure
        // would drop.
        val type = object : TypeToken<Map<String, Int>>() {}.type
        return Gson().fromJson(value, type) ?: emptyMap()
    }
}
