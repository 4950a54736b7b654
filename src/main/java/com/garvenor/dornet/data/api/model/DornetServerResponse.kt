package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null. Without the full type for T, Gson yields maps.
 */
data class DornetServerResponse<T>(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("result")
    val result: T?
)
