/*
 * Mutable bonus record whose generated equality spans all nine fields.
 */
package app.model

import java.io.Serializable

/**
 * Serializable lets Java serialization write instances.
 */
data class UnusedBonusEntity(
    var id: String,
    var typeName: String,
    var bonusCode: String,
    var dataActivated: String,
    var dataExpired: String,
    var isActive: Boolean,
    var driverId: String,
    var message: String,
    var amount: Int
) :
    Serializable
