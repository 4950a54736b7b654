package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Giveaway entry as Gson maps it. Only endedAt and description are nullable, so those two may be
 * missing.
 */
data class ActiveGiveaway(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("created_at") var createdAt: String,
    @SerializedName("ended_at") val endedAt: String?,
    @SerializedName("photo") var photo: String,
    @SerializedName("description") var description: String?,
)
