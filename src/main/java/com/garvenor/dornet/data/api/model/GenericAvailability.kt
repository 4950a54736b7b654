/*
 * Single-flag reply mapping the "available" boolean to isAvailable.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class GenericAvailability(
    @SerializedName("available") val isAvailable: Boolean
)
