/*
 * Converts History to and from a JSON object with the single key messages, passing the list itself
 * to a Moshi adapter for List<HistoryMessage>. fromJson keeps the last messages value it sees and
 * skips every other key; toJson writes that one key back.
 */
package com.jivosite.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * @see History
 */
internal class HistoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<History>() {
    /**
     * selectName returns 0 for messages and -1 for any other key, which picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")
    private val listOfHistoryMessageAdapter: JsonAdapter<List<HistoryMessage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HistoryMessage::class.java), emptySet(), "messages")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("History").append(')')
    }

    override fun fromJson(reader: JsonReader): History {
        reader.beginObject()
        var messages: List<HistoryMessage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for messages fails right here, while a key that never appears is
                    // caught only after the loop.
                    messages = listOfHistoryMessageAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("messages", "messages", reader)
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return History(
                messages = messages ?: throw JsonErrors.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: History?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfHistoryMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
