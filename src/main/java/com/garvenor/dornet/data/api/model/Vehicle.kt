/*
 * Holds one vehicle parsed by Gson from snake_case JSON keys.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every id here is a String, including vehGroupId, while VehGroup.groupId is an Int, so matching a
 * vehicle to its group needs a conversion.
 */
data class Vehicle(
    @SerializedName("axle_conf_id")
    val axleConfId: String,
    @SerializedName("conf_name")
    val confName: String,
    @SerializedName("reg_no")
    val regNo: String,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("veh_group_id")
    val vehGroupId: String,
    @SerializedName("vehicle_id")
    val vehicleId: String
) : Serializable
