/*
 * Response carrying an optional History under result, null when the JSON omits it or sends null.
 */
package com.jivosite.sdk.model.pojo.history

import com.jivosite.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal open class HistoryResult(
        @Json(name = "result") open val result: History? = null
) : Response()
