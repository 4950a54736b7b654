package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the entries of the "giveaways" JSON array in a mutable list.
 */
data class ActiveGiveawaysResult (
    @SerializedName("giveaways")
    val giveaways: ArrayList<ActiveGiveaway>
)
