/*
 * Reads and writes a rate-settings type as its JSON string form, and reads JSON null as a Kotlin
 * null.
 */
package com.jivosite.sdk.di.modules

import com.jivosite.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RateSettingsTypeJsonAdapter : JsonAdapter<RateSettings.Type>() {
    @FromJson
    override fun fromJson(reader: JsonReader): RateSettings.Type? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            else -> RateSettings.Type.fromValue(reader.nextString())
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RateSettings.Type?) {
        // For a null value, value?.type is null, and writer.value then writes a JSON null.
        writer.value(value?.type)
    }
}
