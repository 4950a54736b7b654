/*
 * Data class of id, name and sorting, shaped like RenleToRoadEntity and TentRoadEntity, with value
 * equality.
 */
package app.model

data class StoreRoadEntity(
    val id: String,
    val name: String,
    val sorting: Int,
)
