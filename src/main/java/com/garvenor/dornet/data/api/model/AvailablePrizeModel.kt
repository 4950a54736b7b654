/*
 * Gson model of one prize-draw record linking a giveaway, a driver and a ticket.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class AvailablePrizeModel(
        val id: Long,
        @SerializedName("giveaway_id")
        val giveawayId: Long,
        @SerializedName("driver_id")
        val driverId: Long,
        val ticket: Long,
        @SerializedName("is_win")
        val isWin: Long,
        @SerializedName("giveaway_prizes_id")
        val giveawayPrizesId: Long,
        val used: Long
)
