/*
 * Describes a banner: whether to show it, plus its text and button label.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    val show: Boolean,
    @SerializedName("banner_text") val bannerText: String,
    @SerializedName("button_text") val buttonText: String
)
