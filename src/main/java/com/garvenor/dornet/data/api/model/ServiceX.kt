/*
 * Gson model of a service record with dealer, shop and client prices and its nested TireVehicle.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their JSON keys: sname becomes name, dealer_price becomes price,
 * client_price becomes client, and status is kept as the raw Int confirmStatus.
 */
data class ServiceX(
    @SerializedName("sname")
    val name: String,
    @SerializedName("date_created")
    val date: String,
    @SerializedName("dealer_price")
    val price: Double,
    @SerializedName("shop_price")
    val shopPrice: Double,
    @SerializedName("client_price")
    val client: Double,
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("tire")
    val tire: TireVehicle,
    @SerializedName("tyre_id")
    val tyreId: Int,
    @SerializedName("status")
    val confirmStatus: Int
)
