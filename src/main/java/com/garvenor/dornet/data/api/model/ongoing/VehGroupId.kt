/*
 * Gson model that holds one vehicle group id, read from veh_group_id.
 */
package com.garvenor.dornet.data.api.model.ongoing

import annotations.ApiModel

import com.google.gson.annotations.SerializedName

@ApiModel
data class VehGroupId(
    @SerializedName("veh_group_id")
    val vehGroupId: Int
)
