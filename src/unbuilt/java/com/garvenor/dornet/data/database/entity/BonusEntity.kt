/*
 * Pairs a driver id with a bonus value, both kept as strings.
 */
package com.garvenor.dornet.data.database.entity

data class BonusEntity(
    var driverId : String,
    var bonus : String
)
