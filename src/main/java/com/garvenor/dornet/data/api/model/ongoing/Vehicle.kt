/*
 * Gson model of a vehicle, read from the JSON keys numplate, veh_group_id, type_id and formula_id,
 * where type_id stays a String.
 */
package com.garvenor.dornet.data.api.model.ongoing

import annotations.ApiModel

import com.google.gson.annotations.SerializedName

@ApiModel
data class Vehicle(
    @SerializedName("numplate")
    val numPlate: String,

    @SerializedName("veh_group_id")
    val vehGroupId: Int,

    @SerializedName("type_id")
    val typeId:String,

    @SerializedName("formula_id")
    val formulaId: Int
)
