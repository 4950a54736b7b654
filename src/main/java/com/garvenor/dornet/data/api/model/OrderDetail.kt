/*
 * Gson model of one order's detail: the OrderX record, its photos, basic and additional ServiceX
 * lists, plus flat fields such as signature, address and numplate.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * dateCrated is read from the date_created key; orderId and vehicleGroupId arrive as ints, while
 * status stays a raw string.
 */
data class OrderDetail(
    @SerializedName("additional_services")
    val additionalServices: List<ServiceX>,
    @SerializedName("order")
    val order: OrderX,
    @SerializedName("photos")
    val photos: List<OrderPhoto>,
    @SerializedName("services")
    val services: List<ServiceX>,

    @SerializedName("signature")
    val signature: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("numplate")
    val numplate: String,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("vehicle_group_id")
    val vehicleGroupId:Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("date_created")
    val dateCrated: String
)
