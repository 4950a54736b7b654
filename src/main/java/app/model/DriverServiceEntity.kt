/*
 * Describes one service at a point, with an Int activation flag; id defaults to 0.
 */
package app.model

data class DriverServiceEntity(
    var id: Int = 0,
    var pointId: Int,
    var serviceId: Int,
    var title: String,
    var activated: Int
)
