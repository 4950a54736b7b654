/*
 * Holds the parsed list of history messages and is also a HistoryResult, whose result stays null.
 */
package com.jivosite.sdk.model.pojo.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class History(
        @Json(name = "messages") val messages: List<HistoryMessage>
) : HistoryResult()
