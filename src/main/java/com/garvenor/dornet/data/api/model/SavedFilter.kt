/*
 * Serializable filter of vehicle type, vehicle group and start and end dates, with each field
 * defaulting to null.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SavedFilter(
    @SerializedName("vehicle_type_id")
    var vehicleTypeId: Int? = null,
    @SerializedName("veh_group_id")
    var vehGroupId: Int? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null
): Serializable
