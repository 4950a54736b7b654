package com.garvenor.dornet.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.Partner

/**
 * Room stores a List<Partner> column as one JSON array string; these two converters must stay
 * exact inverses.
 */
class PartnerConverter {
    @TypeConverter
    fun partnerToJson(value: List<Partner>): String = Gson().toJson(value)

    @TypeConverter
    fun partnerToList(value: String):List<Partner> {
        // Gson reads the JSON array into an Array, which is then copied into a List.
        val objects = Gson().fromJson(value, Array<Partner>::class.java) as Array<Partner>
// Since you're converting an Array, you might want to convert it to an List
        return objects.toList()
    }
}
