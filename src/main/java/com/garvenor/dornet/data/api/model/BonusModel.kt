/*
 * Pairs a Bonus with an optional error string that defaults to empty.
 */
package com.garvenor.dornet.data.api.model

data class BonusModel(
    var bonus: Bonus,

    var error: String? = ""
)
