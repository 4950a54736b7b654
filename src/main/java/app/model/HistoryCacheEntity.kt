/*
 * Pairs a driver id with a cached history string; data-class equality compares both.
 */
package app.model

data class HistoryCacheEntity(
    val driverId: Int,
    val cacheHistory: String
)
