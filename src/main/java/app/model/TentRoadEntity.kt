/*
 * Data class of id, name and sorting, where equality and hashCode cover all three properties.
 */
package app.model

data class TentRoadEntity(
    val id: String,
    val name: String,
    val sorting: Int,
)
