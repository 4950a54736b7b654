/*
 * Pairs a driver id with a bonus value, both kept as strings.
 */
package app.model

data class BonusEntity(
    var driverId: String,
    var bonus: String
)
