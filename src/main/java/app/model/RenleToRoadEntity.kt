/*
 * Data class holding an id, a name and an Int sorting value; equality compares all three.
 */
package app.model

data class RenleToRoadEntity(
    val id: String,
    val name: String,
    val sorting: Int,
)
