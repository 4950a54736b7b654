package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * errors is typed Any?, so Gson yields maps, lists, strings or doubles.
 */
data class DocsResponse(
    @SerializedName("errors")
    val errors: Any?,
    @SerializedName("result")
    val result: List<ResultX>
)
