/*
 * Holds one flag, read from the active_vehicle_exists key, telling whether an active vehicle
 * exists.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class RegNumStatus(
    @SerializedName("active_vehicle_exists")
    val activeVehicleExists: Boolean
)
