package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Items are ServiceTire, a different type from the RenleTo model; more is a String.
 */
data class RenleToResponse(
    @SerializedName("more")
    val more: String,
    @SerializedName("services")
    val services: List<ServiceTire>
)
