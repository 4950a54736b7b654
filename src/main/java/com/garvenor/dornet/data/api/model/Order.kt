/*
 * Gson model for an order list: orders array plus count, kept as text.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("orders")
    val orders: List<OrderX>,
    val count: String
)
