/*
 * Gson-mapped station record with numeric coordinates, a list of FuelPrice entries and an optional
 * comment exposed as description.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * stationNumber is typed Any and is read through StationNumberDeserializer, so callers must check
 * its runtime type before use.
 */
data class FuelStationModel(
        @SerializedName("station_id")
        val stationId: Int,
        @SerializedName("station_number")
        @JsonAdapter(StationNumberDeserializer::class)
        val stationNumber: Any,
        @SerializedName("name")
        val stationName: String,
        @SerializedName("limits_amount")
        val limitsAmount: Int,
        @SerializedName("type_favorite")
        val typeFavorite: String,
        @SerializedName("region")
        val region: Int,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("address")
        val address: String,
        @SerializedName("prices")
        val prices: List<FuelPrice>,
        @SerializedName("comment")
        val description: String?
)
