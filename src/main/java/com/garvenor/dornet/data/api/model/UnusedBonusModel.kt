/*
 * Wraps the bonuses_list JSON array of unused bonuses in one response.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class UnusedBonusModel(
    @SerializedName("bonuses_list")
    val bonusesList: ArrayList<UnusedBonus>
)
