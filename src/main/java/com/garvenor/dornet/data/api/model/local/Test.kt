/*
 * Holds five integer fields read by Gson, with the hot_repair and sells_tires_rims keys renamed to
 * camelCase properties.
 */
package com.garvenor.dornet.data.api.model.local

import com.google.gson.annotations.SerializedName

data class Test(
    val balancing: Int,
    @SerializedName("hot_repair")
    val hotRepair: Int,
    val lcv: Int,
    val regrooving: Int,
    @SerializedName("sells_tires_rims")
    val sellsTiresRims: Int
)
