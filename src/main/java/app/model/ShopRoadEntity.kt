/*
 * Holds an id, a name and a sorting value for a road.
 */
package app.model

data class ShopRoadEntity(
    val id: String,
    val name: String,
    val sorting: Int
)
