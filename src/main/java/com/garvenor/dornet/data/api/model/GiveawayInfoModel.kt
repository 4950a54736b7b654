/*
 * Wraps a single GiveawayInfo with the response's error code, which is mutable.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GiveawayInfoModel(
    @SerializedName(value = "error_code")
    var errorCode: Int,
    val result: GiveawayInfo
)
