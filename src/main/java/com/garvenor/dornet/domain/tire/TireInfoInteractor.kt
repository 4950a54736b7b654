/*
 * Passes a paged, filtered tire-work request straight to the injected repository and returns its
 * Single unchanged, adding no scheduling, caching or error handling.
 */
package com.garvenor.dornet.domain.tire

import com.garvenor.dornet.data.api.model.RenleToResponse
import com.garvenor.dornet.data.tire.TireInfoRepository

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

class TireInfoInteractor @Inject constructor(val carRepository: TireInfoRepository) {

    fun getTireWorks(token: String, customerId: Int, tireId: Int, page: Int, params: HashMap<String, String>): Single<RenleToResponse> {
        return carRepository.getTireWorks(token, customerId, tireId, page, params)
    }

}
