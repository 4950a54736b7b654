/*
 * Supplies parking, wash and RenleToData results as Singles. Each comes from a no-argument
 * MainRepository call, so no token or customer id is passed here.
 */
package com.garvenor.dornet.domain.map

import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.WashData
import com.garvenor.dornet.data.main.MainRepository
import io.reactivex.Single
import javax.inject.Inject

class MapInteractor @Inject constructor(val mainRepository: MainRepository) {

    fun loadParking(): Single<ParkingData> =
            mainRepository.loadParkingData()

    fun loadWash(): Single<WashData> =
            mainRepository.loadWashData()

    /**
     * The public name differs from the repository method it calls, so callers reach
     * loadRenleToData only through loadTireServices.
     */
    fun loadTireServices(): Single<RenleToData> =
            mainRepository.loadRenleToData()
}
