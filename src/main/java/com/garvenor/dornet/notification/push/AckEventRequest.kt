/*
 * Gson item for one delivery event; each JSON key matches its Kotlin property name.
 */
package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

data class AckEventRequest(
    @SerializedName("deliveryId") val deliveryId: String,
    @SerializedName("type") val type: String,
    @SerializedName("at") val at: String,
)
