/*
 * Holds one driver bonus record with code, activation and expiry text, active state and amount; it
 * is Serializable for Java serialization.
 */
package com.garvenor.dornet.data.database.entity

import java.io.Serializable

data class UnusedBonusEntity(
    var id : String,
    var typeName : String,
    var bonusCode : String,
    var dataActivated : String,
    var dataExpired : String,
    var isActive : Boolean,
    var driverId : String,
    var message: String,
    var amount: Int
):Serializable
