/*
 * Holds a parsed list of vehicles together with a count.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * count comes from its own JSON key and is not derived from vehicles.size.
 */
data class VehicleResponse(
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>,
    @SerializedName("count")
    val count: Int
)
