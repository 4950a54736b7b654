/*
 * Wraps the "data" array of stations; the list is nullable and defaults to empty.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FuelStationsData(
    @SerializedName("data")
    val stations: ArrayList<FuelStationModel>? = ArrayList()
)
