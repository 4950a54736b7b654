package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only name is declared nullable, yet a missing url still reads as null.
 */
data class Document(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String
)
