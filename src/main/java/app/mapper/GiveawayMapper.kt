/*
 * Maps giveaway, bonus-type, bonus-balance, giveaway-info and unused-bonus data between stored
 * entities and API models. Functions that build entities take the owning driver id or a status
 * type from the caller, and the model-bound functions drop those extras. Optional model text is
 * stored as empty strings, so reading it back yields "" rather than null.
 */
package app.mapper

import app.model.ActiveGiveawayEntity
import app.model.BonusEntity
import app.model.BonusTypeEntity
import app.model.GiveawayInfoEntity
import app.model.UnusedBonusEntity
import com.garvenor.dornet.data.api.model.ActiveGiveaway
import com.garvenor.dornet.data.api.model.Bonus
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.UnusedBonus
import com.garvenor.dornet.data.api.model.ongoing.GiveawayInfoModel

class GiveawayMapper {

    fun toActiveGiveaway(activeGiveawayEntity: ActiveGiveawayEntity): ActiveGiveaway {
        return ActiveGiveaway(
            id = activeGiveawayEntity.id,
            name = activeGiveawayEntity.name,
            createdAt = activeGiveawayEntity.createdAt,
            endedAt = activeGiveawayEntity.endedAt,
            photo = activeGiveawayEntity.photo,
            description = activeGiveawayEntity.description
        )
    }

    /**
     * The id is rendered through a string template, and a null endedAt or description is saved as
     * "".
     */
    fun toActiveGiveawayEntity(activeGiveawayModel: ActiveGiveaway): ActiveGiveawayEntity {
        return ActiveGiveawayEntity(
            id = "${activeGiveawayModel.id}",
            name = activeGiveawayModel.name,
            createdAt = activeGiveawayModel.createdAt,
            endedAt = activeGiveawayModel.endedAt ?: "",
            photo = activeGiveawayModel.photo,
            description = activeGiveawayModel.description ?: ""
        )
    }

    /**
     * The model's formUrl is stored in the entity field named fromUrl.
     */
    fun toBonusTypeEntity(bonusType: BonusType): BonusTypeEntity {
        return BonusTypeEntity(
            typeId = bonusType.typeId,
            typeName = bonusType.typeName,
            bonusPoints = bonusType.bonusPoints,
            imgUrl = bonusType.imgUrl,
            description = bonusType.description,
            fromUrl = bonusType.formUrl
        )
    }

    fun toBonus(bonusEntity: BonusEntity): Bonus {
        return Bonus(
            bonus = bonusEntity.bonus
        )
    }

    fun toBonusEntity(bonus: Bonus, driverId: String): BonusEntity {
        return BonusEntity(
            driverId = driverId,
            bonus = bonus.bonus
        )
    }

    /**
     * Availability is stored as text, and only the exact string "true" gives true, so "True" or
     * "1" read as false.
     */
    fun toGiveawayInfo(giveawayInfoEntity: GiveawayInfoEntity): GiveawayInfoModel {
        return GiveawayInfoModel(
            id = giveawayInfoEntity.id,
            url = giveawayInfoEntity.url,
            availability = giveawayInfoEntity.availability == "true"
        )
    }

    /**
     * The key joins driver id, bonus code and type name with underscores: driver "7", code "A1"
     * and type "fuel" give "7_A1_fuel", so one code under two type names yields two rows. isActive
     * is true only when type equals "isSend", and type itself is not stored.
     */
    fun toUnusedBonusEntity(
        unusedBonus: UnusedBonus,
        type: String,
        driverId: String
    ): UnusedBonusEntity {
        return UnusedBonusEntity(
            id = "${driverId}_${unusedBonus.bonusCode}_${unusedBonus.typeName}",
            typeName = unusedBonus.typeName,
            bonusCode = unusedBonus.bonusCode,
            dataActivated = unusedBonus.dataActivated,
            dataExpired = unusedBonus.dataExpired,
            isActive = type == "isSend",
            driverId = driverId,
            message = unusedBonus.message,
            amount = unusedBonus.amount

        )
    }
}
