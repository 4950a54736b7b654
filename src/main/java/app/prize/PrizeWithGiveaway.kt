/*
 * A prize flattened together with a giveaway id, as built by toPrizeWithGiveaway.
 */
package app.prize

data class PrizeWithGiveaway(
    val id: Long,
    val giveawayId: String,
    val name: String,
    val nickname: String,
    val quantity: Long,
    val photo: String,
    val description: String,
    val order: Long,
    val usable: Long
)
