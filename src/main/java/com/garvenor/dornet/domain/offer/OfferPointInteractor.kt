/*
 * Forwards a proposed point, described by type, name, road, hint and contacts, to the injected
 * repository and returns its response Single.
 */
package com.garvenor.dornet.domain.offer

import com.garvenor.dornet.data.api.model.OfferPointResponse
import com.garvenor.dornet.data.offer.OfferPointRepository

import io.reactivex.Single

import javax.inject.Inject

class OfferPointInteractor @Inject constructor(
                                               val offenPointRepository: OfferPointRepository) {


    /**
     * The arguments reach the repository in the same order they arrive.
     */
    fun sendOffer(type: String, name: String, road: String, hint : String, contacts : String) : Single<OfferPointResponse> = offenPointRepository.sendOfferService(type, name,road,hint,contacts)


}
