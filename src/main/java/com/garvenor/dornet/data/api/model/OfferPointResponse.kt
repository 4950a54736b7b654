package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The reply to an offered point; error_code 0 means it was taken.
 */
data class OfferPointResponse(
    @SerializedName("error_code") val errorCode: Int,
    val result: String?
)
