package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under the JSON key "data" and may be null.
 */
data class DriverServiceWrappper(
    @SerializedName("data")
    val data: DriverServiceResponse?
)
