/*
 * Same JSON keys as Vehicle, but type_id is read as an Int, so a non-numeric string there makes
 * Gson parsing throw.
 */
package com.garvenor.dornet.data.api.model.ongoing

import annotations.ApiModel

import com.google.gson.annotations.SerializedName

@ApiModel
data class VehicleInt(
    @SerializedName("numplate")
    val numPlate: String,

    @SerializedName("veh_group_id")
    val vehGroupId: Int,

    @SerializedName("type_id")
    val typeId:Int,

    @SerializedName("formula_id")
    val formulaId: Int
)
