/*
 * Holds a lottery reply: an error code plus an optional result object.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson parses this type through LotteryResponseDeserializer, not reflection, so that class decides
 * the mapping.
 */
@JsonAdapter(LotteryResponseDeserializer::class)
data class LotteryResponse(
    @SerializedName("error_code") val errorCode: Int,
    val result: ResultData?
) {
    data class ResultData(
        val availability: Boolean? = null,
        val url: String? = null,
        @SerializedName("message") val message: String? = null
    )
}
