/*
 * Response envelope pairing an error code with a GiveawayPrizes result object.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GiveawayPrizesModel(
    @SerializedName(value = "error_code")
    val errorCode: Int,
    val result: GiveawayPrizes
)
