package app.cars

import io.reactivex.Single

import com.garvenor.dornet.data.api.model.RenleToResponse
import com.garvenor.dornet.domain.tire.TireInfoInteractor


import java.util.HashMap

class CarQueryService(
    private val carRepository: TireInfoInteractor
) {

    /**
     * Passes every argument to the repository unchanged and adds no validation.
     */
    fun searchCars(
        token: String,
        page: Int,
        pageSize: Int,
        page2: Int,
        params: HashMap<String, String>
    ): Single<RenleToResponse> {
        return carRepository.getTireWorks(token, page, pageSize, page2, params)
    }
}
