/*
 * Pairs one Vehicle with its list of TireVehicle entries from a single JSON object.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleDetailResponse(
    @SerializedName("tires")
    val tires: List<TireVehicle>,
    @SerializedName("vehicle")
    val vehicle: Vehicle
)
