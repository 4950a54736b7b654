/*
 * Copies every field of an API Prize into a PrizeWithGiveaway, adding the given giveawayId
 * alongside them.
 */
package app.prize

import com.garvenor.dornet.data.api.model.Prize

fun Prize.toPrizeWithGiveaway(
    giveawayId: String
): PrizeWithGiveaway {
    return PrizeWithGiveaway(
        id = id,
        giveawayId = giveawayId,
        name = name,
        nickname = nickname,
        quantity = quantity,
        photo = photo,
        description = description,
        order = order,
        usable = usable
    )
}
