/*
 * Exposes three vehicle filter lookups as RxJava Singles. Each is a one-line delegation to the
 * injected FilterRepository, with its arguments passed as given and no state kept between calls.
 */
package com.garvenor.dornet.domain.filter

import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.filter.FilterRepository
import io.reactivex.Single
import javax.inject.Inject

class FilterInteractor @Inject constructor(val filterRepository: FilterRepository) {

    fun getVehicles(token: String, customerId: Int): Single<VehicleResponse> =
            filterRepository.getVehicles(token, customerId)

    /**
     * Unlike the other two lookups, vehicle types take only the token, so no customer id is sent.
     */
    fun getVehicleTypes(token: String): Single<VehicleTypes> =
            filterRepository.getVehicleTypes(token)

    fun getVehicleGroups(token: String, customerId: Int): Single<VehicleGroupsResponse> =
            filterRepository.getVehicleGroups(token, customerId)
}
