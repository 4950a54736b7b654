/*
 * Gson-mapped reply carrying a numeric error_code and a result string.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class MoveToDriverResponse(
    @SerializedName("error_code")
    var errorCode: Int,
    @SerializedName("result")
    val result: String
)
