/*
 * Gson maps the JSON key default onto defaultLanguage; available maps by name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class LanguageConfig(
    val available: List<String>,
    @SerializedName("default") val defaultLanguage: String
)
