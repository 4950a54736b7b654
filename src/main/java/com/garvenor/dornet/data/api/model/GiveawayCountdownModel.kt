/*
 * Gson-mapped response holding an error code and a numeric countdown result.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GiveawayCountdownModel(
    @SerializedName(value = "error_code")
    val errorCode: Int,
    val result: Long
)
