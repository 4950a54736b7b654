/*
 * Forwards bonus, canteen and driver-data calls to the injected BonusRepository. Each Single is
 * returned unchanged for the caller to subscribe to, and no state is kept here.
 */
package com.garvenor.dornet.domain.bonus

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.BonusType
import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.CanteenModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.UnusedBonusModel
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.bonus.BonusRepository
import io.reactivex.Single
import javax.inject.Inject

class BonusInteractor @Inject constructor(val bonusRepository: BonusRepository) {
    fun getBonus(): Single<BonusModel> = bonusRepository.getBonus()
    fun getDriverData(): Single<UserModel> = bonusRepository.getDriverData()
    /**
     * The tractor number comes before the trailer number. Both are Strings, so swapping them would
     * still compile.
     */
    fun changeDriverData(tractorNum: String, trailerNum: String): Single<ChangeDriver> =
            bonusRepository.changeDriverData(tractorNum, trailerNum)

    fun getBonusTypes(): Single<BonusTypes> = bonusRepository.getBonusTypes()
    fun getUnusedBonus(): Single<UnusedBonusModel> = bonusRepository.getUnusedBonus()
    fun getCanteenList(): Single<CanteenModel> = bonusRepository.getCanteenList()
    /**
     * Calls activateLunchBonus with the given type, whereas activateBonuses takes no argument and
     * yields a list of responses.
     */
    fun activateBonusLunch(bonusType: BonusType): Single<BonusLunchResponse> = bonusRepository.activateLunchBonus(bonusType)
    fun activateBonuses(): Single<List<BonusLunchResponse>> = bonusRepository.activateBonuses()
    fun getIndependentDriverMessage(): Single<JsonObject> = bonusRepository.getIndependentDriverMessage()
    /**
     * Answers synchronously on the calling thread rather than through a Single.
     */
    fun isDriverRegistered(): Boolean = bonusRepository.isDriverRegistered()
}
