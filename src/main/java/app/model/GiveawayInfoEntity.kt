/*
 * Holds a giveaway's id, URL and availability, all as non-null strings.
 */
package app.model

data class GiveawayInfoEntity(
    val id: String,
    val url: String,
    val availability: String
)
