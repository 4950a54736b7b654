/*
 * Converts between the API models for bonus types, unused and non-activated bonuses, canteens and
 * a driver's bonus total and their database entities, one method per direction. Each method builds
 * a new object from its input's fields alone and keeps no state, so calls can come in any order.
 * Methods that build entities take extra keys the models don't carry, such as the driver id.
 * Methods that read entities drop those keys or fill missing fields with fixed values.
 */
package com.garvenor.dornet.data.database.mapper

import com.garvenor.dornet.data.api.model.Bonus
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.Canteen
import com.garvenor.dornet.data.api.model.UnusedBonus
import app.model.BonusEntity
import app.model.BonusTypeEntity
import com.garvenor.dornet.data.database.entity.CanteenEntity
import com.garvenor.dornet.data.database.entity.NonactivatedBonusEntity
import app.model.UnusedBonusEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state; the singleton scope only makes the injector reuse one instance.
 */
@Singleton
class BonusMapper @Inject constructor() {

    /**
     * Copies the six bonus-type fields by position, so their order must follow the BonusType
     * constructor.
     */
    fun mapBonusEntityToModel(bonusTypeEntity: BonusTypeEntity) =
        with(bonusTypeEntity) {
            BonusType(
                typeId,
                typeName,
                bonusPoints,
                imgUrl,
                description,
                fromUrl
            )
        }

    /**
     * Same six fields in the same order, going the other way into BonusTypeEntity.
     */
    fun mapBonusModelToEntity(bonusType: BonusType) =
        with(bonusType) {
            BonusTypeEntity(
                typeId,
                typeName,
                bonusPoints,
                imgUrl,
                description,
                formUrl
            )
        }

    /**
     * Reads back only the display fields; the row key, the sent flag and driverId stay in the
     * entity.
     */
    fun mapUnusedBonusEntityToModel(unusedBonusEntity: UnusedBonusEntity) =
        with(unusedBonusEntity) {
            UnusedBonus(
                typeName,
                bonusCode,
                dataActivated,
                dataExpired,message, amount
            )
        }

    /**
     * type only sets a boolean: exactly "isSend" gives true, and any other string gives false.
     */
    fun mapUnusedBonusModelToEntity(unusedBonus: UnusedBonus, type: String, driverId: String) =
        with(unusedBonus) {
            // Joins driver, code and type name with underscores into the row key. For example,
            // driver "42", code "A1" and type "fuel" give "42_A1_fuel", so saving the same bonus
            // again for that driver yields the same key.
            UnusedBonusEntity(driverId + "_" + bonusCode + "_" + typeName,
                typeName,
                bonusCode,
                dataActivated,
                dataExpired,
                type == "isSend",
                driverId,message, amount
            )
        }

    /**
     * Canteen's favorit field has no column in CanteenEntity, so every canteen read from the
     * database has 0 there.
     */
    fun mapCanteenEntityToModel(canteenEntity: CanteenEntity) =
        with(canteenEntity) {
            Canteen(
                canteenId,
                name,
                phone,
                road,
                km,
                address,
                lattitude = lattitude,
                longtitude = longtitude,
                favorit = 0
            )
        }

    /**
     * Whatever favorit the model holds is lost here, since CanteenEntity is built from these eight
     * values only.
     */
    fun mapCanteenModelToEntity(canteen: Canteen) =
        with(canteen) {
            CanteenEntity(
                canteenId,
                name,
                phone,
                road,
                km,
                address,
                lattitude,
                longtitude
            )
        }

    fun mapBonusUserEntityToModel(bonusEntity: BonusEntity) =
        with(bonusEntity) {
            Bonus(
                bonus
            )
        }

    /**
     * Inside with(bonus), a plain bonus would resolve to the parameter, so this.bonus is needed to
     * read the model's field.
     */
    fun mapBonusUserModelToEntity(bonus: Bonus, driverId: String) =
        with(bonus) {
            BonusEntity(
                driverId,
                this.bonus
            )
        }

    /**
     * The entity has no code, dates or message, so each text field gets the same fixed placeholder
     * string and amount becomes 0. The result then has the same shape as an unused bonus.
     */
    fun mapNonactiveBonusEntityToModel(nonactivatedBonusEntity: NonactivatedBonusEntity) =
        with(nonactivatedBonusEntity) {
            UnusedBonus(
                typeName = typeName,
                bonusCode = "Неактивировано",
                dataActivated = "Неактивировано",
                dataExpired = "Неактивировано",
                message = "Неактивировано",
                amount = 0
            )
        }
}
