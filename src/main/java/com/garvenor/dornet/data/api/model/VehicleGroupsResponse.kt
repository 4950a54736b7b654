/*
 * Wraps the "veh_groups" array so Gson can parse it into VehGroup objects.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleGroupsResponse(
    @SerializedName("veh_groups")
    val vehGroups: List<VehGroup>
)
