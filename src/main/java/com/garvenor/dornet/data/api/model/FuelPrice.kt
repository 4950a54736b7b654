/*
 * Gson-mapped single price, read from "price", with its petroleum's full name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelPrice(
    @SerializedName("price")
    val price: Double,
    @SerializedName("petroleum_fullname")
    val petroleumName: String
)
