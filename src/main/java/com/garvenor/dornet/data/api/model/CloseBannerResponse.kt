/*
 * Holds the reply to a banner-close request; Gson fills errorCode from error_code, and fills
 * result from the JSON key of the same name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class CloseBannerResponse(
    @SerializedName("error_code")
    val errorCode: Int,
    val result: String
)
