/*
 * Holds two lists of Formula parsed from the "formulas" and "types" keys.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * types is an ArrayList, so callers can add or remove entries in place.
 */
data class VehicleTypes(
    @SerializedName("formulas")
    var formulas: List<Formula>,
    @SerializedName("types")
    var types: ArrayList<Formula>
)
