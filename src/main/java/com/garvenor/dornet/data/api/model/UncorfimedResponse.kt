/*
 * Holds six per-category counts parsed by Gson, from evacuation through wash; because they are
 * primitive Ints, any count missing from the JSON reads as 0.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class UncorfimedResponse(
    @SerializedName("evacuation_count")
    val evacuationCount: Int,
    @SerializedName("shop_count")
    val shopCount: Int,
    @SerializedName("store_count")
    val storeCount: Int,
    @SerializedName("tent_repair_count")
    val tentRepairCount: Int,
    @SerializedName("tire_count")
    val tireCount: Int,
    @SerializedName("wash_count")
    val washCount: Int
)
