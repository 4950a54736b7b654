/*
 * Holds the list of Prize entries read from the prizes key.
 */
package com.garvenor.dornet.data.api.model

data class GiveawayPrizes(
    val prizes: List<Prize>
)
