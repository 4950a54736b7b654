/*
 * One service-history entry decoded by Gson from snake_case keys, giving its location both as text
 * (road, km, address) and as latitude and longitude. It implements java.io.Serializable, so it can
 * be written with Java serialization.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryService(
    @SerializedName("datetime")
    val date: String,
    @SerializedName("service_type")
    val serviceType: String? = "",
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("service_name")
    val serviceName: String? = "",
    @SerializedName("open_details")
    val openDetails: Int? = 0,
    @SerializedName("reg_no")
    val regNo: String,
    @SerializedName("pos_name")
    val posName: String,
    @SerializedName("road")
    val road: String,
    @SerializedName("km")
    val km: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("bonus")
    val bonus: Int,
    @SerializedName("services")
    val services: List<HistoryServiceElement>?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Serializable
