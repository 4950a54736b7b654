/*
 * Holds id and url strings plus an availability flag.
 */
package com.garvenor.dornet.data.api.model.ongoing

data class GiveawayInfoModel(
    val id: String,
    val url: String,
    val availability: Boolean
)
