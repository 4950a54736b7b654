/*
 * Wraps a single BonusLunchResponse found under the JSON key response.
 */
package com.garvenor.dornet.data.api.model

data class BonusLunch(
    val response: BonusLunchResponse
)
