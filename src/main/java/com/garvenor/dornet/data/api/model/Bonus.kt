/*
 * Holds a bonus string plus an error code, default 0, and an error message parsed from JSON.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Bonus(
    var bonus: String,

    @SerializedName("error_code")
    var errorCode: Int = 0,

    @SerializedName("error_mes")
    var errorMessage: String? = ""
)
