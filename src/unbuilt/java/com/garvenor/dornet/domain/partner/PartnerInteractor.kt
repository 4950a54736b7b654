/*
 * Activates or rejects a partner by id and fetches the driver's user data, each through the
 * injected repository, returning its Single unchanged.
 */
package com.garvenor.dornet.domain.partner

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.partner.PartnerRepository

import io.reactivex.Single

import javax.inject.Inject

class PartnerInteractor @Inject constructor(val partnerRepository: PartnerRepository) {

    fun activatePartner(partnerId: String): Single<JsonObject> = partnerRepository.activatePartner(partnerId)

    fun rejectPartner(partnerId: String): Single<JsonObject> = partnerRepository.rejectPartner(partnerId)

    /**
     * Takes no arguments, so the repository has to work out which driver's data to return.
     */
    fun getDriverData(): Single<UserModel> = partnerRepository.getDriverData()

}
