package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level giveaways reply that pairs an error code with a result holding the list.
 */
data class ActiveGiveawaysModel(
    @SerializedName("error_code") var errorCode: Int,
    @SerializedName("result") val result: ActiveGiveawaysResult,
)
