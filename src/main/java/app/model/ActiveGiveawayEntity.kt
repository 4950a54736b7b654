/*
 * Immutable record of a giveaway's id, name, created and ended strings, photo and description.
 */
package app.model

data class ActiveGiveawayEntity(
    val id: String,
    val name: String,
    val createdAt: String,
    val endedAt: String,
    val photo: String,
    val description: String
)
