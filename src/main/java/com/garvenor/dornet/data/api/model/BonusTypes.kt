/*
 * Groups the list of bonus types with a mutable bonus number; the property names double as JSON
 * keys.
 */
package com.garvenor.dornet.data.api.model

data class BonusTypes(
    val bonustypes: ArrayList<BonusType>,
    var bonus: Int
)
