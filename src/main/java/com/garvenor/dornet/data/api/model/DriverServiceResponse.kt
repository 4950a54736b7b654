package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * available is an Int, not a Boolean. A missing value reads as 0.
 */
data class DriverServiceResponse(
    @SerializedName("available")
    val available: Int,
    @SerializedName("description")
    val description: String
)
