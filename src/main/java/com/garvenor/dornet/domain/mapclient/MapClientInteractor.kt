/*
 * Exposes the repository's point lookup to callers, passing the token and customer id through
 * untouched.
 */
package com.garvenor.dornet.domain.mapclient

import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.map.MapClientRepository

import io.reactivex.Single

import javax.inject.Inject

class MapClientInteractor @Inject constructor(
                                               val mapClientRepository: MapClientRepository) {


    /**
     * No scheduling or error handling is added here.
     */
    fun getPoints(token : String, customerId :Int) : Single<UnionData> = mapClientRepository.getPoints(token,customerId)


}
