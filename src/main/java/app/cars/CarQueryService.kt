/*
 * Forwards a tire-works page request (token, customer, tire, page and parameter map) unchanged to
 * the injected TireInfoInteractor and returns its Single as is.
 */
package app.cars

import io.reactivex.Single

import com.garvenor.dornet.data.api.model.RenleToResponse
import com.garvenor.dornet.domain.tire.TireInfoInteractor


import java.util.HashMap

class CarQueryService(
    private val carRepository: TireInfoInteractor
) {

    fun getTireWorks(
        token: String,
        customerId: Int,
        tireId: Int,
        page: Int,
        params: HashMap<String, String>
    ): Single<RenleToResponse> {
        return carRepository.getTireWorks(token, customerId, tireId, page, params)
    }
}
