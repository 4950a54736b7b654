/*
 * Reads and writes HistoryResult, whose only key, result, may be null or absent. fromJson records
 * in a bit mask whether result was seen. If it was, the constructor is called directly; otherwise
 * the synthetic defaults constructor is found by reflection so that the declared default applies.
 */
package com.jivosite.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * @see HistoryResult
 */
internal class HistoryResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HistoryResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableHistoryAdapter: JsonAdapter<History?> =
            moshi.adapter(History::class.java, emptySet(), "result")
    @Volatile
    private var constructorRef: Constructor<HistoryResult>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HistoryResult").append(')')
    }

    override fun fromJson(reader: JsonReader): HistoryResult {
        var result0: History? = null
        // All bits set means every parameter still takes its default; bit 0 stands for result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableHistoryAdapter.fromJson(reader)
                    // Clear the default-value bit of "result": it was given in the JSON
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe, with only bit 0 cleared, means result was present in the JSON,
        // even if its value was null.
        return if (mask0 == 0xfffffffe.toInt()) {
            HistoryResult(
                    result = result0
            )
        } else {
            val localConstructorRef = constructorRef
            @Suppress("UNCHECKED_CAST")
            (if (localConstructorRef == null) {
                // The synthetic constructor takes the field value, the mask and a marker. With the
                // mask still -1, it substitutes the default null for result.
                val constructorRef = HistoryResult::class.java.getDeclaredConstructor(History::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructorRef
            }).newInstance(result0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HistoryResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableHistoryAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
