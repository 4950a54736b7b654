/*
 * Reads and writes HistoryMessage as a flat JSON object with seven keys. fromJson keeps one
 * nullable local per field and fills it when selectName matches a key. It builds the object only
 * after endObject, so keys may come in any order, and a repeated key keeps its last value. A JSON
 * null for any key fails at once, and a key that never appears fails while the constructor
 * arguments are gathered. toJson writes all seven keys in declaration order.
 */
package com.jivosite.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * @see HistoryMessage
 */
internal class HistoryMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HistoryMessage>() {
    /**
     * The position of each key here sets the indexes 0 to 6 that fromJson matches. Adding or
     * moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "text",
            "msg_id",
            "chat_id",
            "from",
            "created_ts",
            "from_id"
    )
    /**
     * Adapters are shared by type: this one reads all four string fields and longAdapter reads all
     * three long fields. The last argument names only the first field each adapter serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "msgId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HistoryMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): HistoryMessage {
        reader.beginObject()
        var type: String? = null
        var text: String? = null
        var msgId: Long? = null
        var chatId: Long? = null
        var from: String? = null
        var createdTs: Long? = null
        var fromId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("text", "text", reader)
                }
                2 -> {
                    // Errors name both the Kotlin property and its JSON key, for example msgId and
                    // msg_id.
                    msgId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("msgId", "msg_id", reader)
                }
                3 -> {
                    chatId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("chatId", "chat_id", reader)
                }
                4 -> {
                    from = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("from", "from", reader)
                }
                5 -> {
                    createdTs = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("createdTs", "created_ts", reader)
                }
                6 -> {
                    fromId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("fromId", "from_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the error names the first absent field even when
        // several are missing.
        return HistoryMessage(
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
                text = text ?: throw JsonErrors.missingProperty("text", "text", reader),
                msgId = msgId ?: throw JsonErrors.missingProperty("msgId", "msg_id", reader),
                chatId = chatId ?: throw JsonErrors.missingProperty("chatId", "chat_id", reader),
                from = from ?: throw JsonErrors.missingProperty("from", "from", reader),
                createdTs = createdTs ?: throw JsonErrors.missingProperty("createdTs", "created_ts", reader),
                fromId = fromId ?: throw JsonErrors.missingProperty("fromId", "from_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HistoryMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null, so all seven keys are always written and none is left out.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("msg_id")
        longAdapter.toJson(writer, value_.msgId)
        writer.name("chat_id")
        longAdapter.toJson(writer, value_.chatId)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("created_ts")
        longAdapter.toJson(writer, value_.createdTs)
        writer.name("from_id")
        stringAdapter.toJson(writer, value_.fromId)
        writer.endObject()
    }
}
