/*
 * Wraps one blocking flag, which Gson matches to the JSON key "inBlock".
 */
package com.garvenor.dornet.data.api.model

data class OwnerStatus(
    val inBlock: Int
)
