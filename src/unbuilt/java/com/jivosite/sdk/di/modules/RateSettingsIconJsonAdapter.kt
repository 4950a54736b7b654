/*
 * Converts a rate-settings icon to and from its JSON string form, reading JSON null as a Kotlin
 * null.
 */
package com.jivosite.sdk.di.modules

import com.jivosite.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RateSettingsIconJsonAdapter: JsonAdapter<RateSettings.Icon>() {

    @FromJson
    override fun fromJson(reader: JsonReader): RateSettings.Icon? {
        return when (reader.peek()) {
            // nextNull consumes the null token so the reader stays in step, and it returns null.
            JsonReader.Token.NULL -> reader.nextNull()
            else -> RateSettings.Icon.fromValue(reader.nextString())
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RateSettings.Icon?) {
        writer.value(value?.icon)
    }
}
