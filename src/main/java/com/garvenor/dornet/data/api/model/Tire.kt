/*
 * Tire entry whose snake_case JSON keys, such as tyre_id and tyres_side, map to camelCase
 * properties through SerializedName annotations.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Tire(
    @SerializedName("axle")
    val axle: Int,
    @SerializedName("lr")
    val lr: String,
    @SerializedName("pos")
    val pos: Int,
    @SerializedName("tyre_id")
    val tyreId: Int,
    @SerializedName("tyres_side")
    val tyresSide: Int,
    @SerializedName("voc_type")
    val vocType: String
)
