/*
 * Response with link and image strings, both nullable with defaults.
 */
package com.garvenor.dornet.data.api.model

data class SbpResponse(
    val link: String? = "",
    val image: String? = ""
)
