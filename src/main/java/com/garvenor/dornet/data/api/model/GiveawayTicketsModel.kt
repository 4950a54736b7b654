/*
 * Response carrying a list of Long values in result, alongside a separately reported count.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GiveawayTicketsModel(
    @SerializedName(value = "error_code")
    val errorCode: Int,
    val result: List<Long>,
    val count: Long
)
