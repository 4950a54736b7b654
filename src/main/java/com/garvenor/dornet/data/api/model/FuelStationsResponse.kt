/*
 * Top-level reply: a nullable numeric error code plus the "result" wrapper.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelStationsResponse(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("result")
    val result: ResultWrapper
)
