/*
 * Describes one giveaway as decoded by Gson, with snake_case JSON keys mapped to camelCase
 * properties; endedAt is the only nullable field.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GiveawayInfo(
    val id: Long,
    val name: String,
    val nickname: String,
    @SerializedName(value = "ticket_price")
    val ticketPrice: Long,
    @SerializedName(value = "created_at")
    val createdAt: String,
    @SerializedName(value = "ended_at")
    val endedAt: String?,
    val photo: String,
    val oferta: String,
    val description: String,
    val active: Boolean
)
