/*
 * Gson model of a tire service order: the place, the date and time, the point and the vehicle
 * mileage.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except patch is a String, even mileage, dates and ids; patch is typed Any?, so Gson
 * fills it with whatever JSON shape arrives, or null.
 */
data class ServiceTire(
    @SerializedName("address")
    val address: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_time")
    val orderTime: String,
    @SerializedName("patch")
    val patch: Any?,
    @SerializedName("point_id")
    val pointId: String,
    @SerializedName("point_name")
    val pointName: String,
    @SerializedName("vehicle_mileage")
    val vehicleMileage: String
)
