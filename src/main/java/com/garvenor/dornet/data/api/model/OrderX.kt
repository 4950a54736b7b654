/*
 * Holds one order as the server sends it, for Gson to fill from JSON. Each @SerializedName maps a
 * snake_case key to a Kotlin name, sometimes a different one: "name" becomes pointName and
 * "mailpoint_name" becomes mailPoint. Serializable lets a whole order travel through Java
 * serialization.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates, times and the csum and psum totals stay raw strings, so callers must parse them, while
 * the two prices arrive as Doubles. No parameter has a default, so Gson cannot call this
 * constructor. A key missing from the JSON then leaves its field null, 0 or false, even where the
 * Kotlin type is non-null.
 */
data class OrderX (
    @SerializedName("address")
    val address: String,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_time")
    val orderTime: String,
    @SerializedName("photos")
    val photos: Int,
    @SerializedName("name")
    val pointName: String,
    @SerializedName("reg_no")
    val regNo: String,
    @SerializedName("csum")
    val csum: String,
    @SerializedName("psum")
    val psum: String,
    @SerializedName("veh_group_id")
    val vehGroupId: Int,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("created")
    val created: String,
    @SerializedName("grabbed")
    val grabbed: String,
    @SerializedName("delivered")
    val delivered: String,
    @SerializedName("date_created")
    val dateCreated: String,
    @SerializedName("mailpoint_name")
    val mailPoint: String,
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("mailbox_status")
    val mailBoxStatus: Int,
    @SerializedName("client_price")
    val clientPrice: Double,
    @SerializedName("carrier_price")
    val carrierPrice: Double,
    @SerializedName("mail_service_id")
    val mailServiceId: String,
    @SerializedName("tariff")
    val tariff: Boolean,
    @SerializedName("has_photo")
    val hasPhoto: Boolean
):Serializable
