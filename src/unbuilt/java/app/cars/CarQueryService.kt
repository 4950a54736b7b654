package app.cars

import repository.CarRepository

import ca.m_2

import java.util.HashMap

class CarQueryService(
    private val carRepository: CarRepository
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
    ): m_2<*> {
        return carRepository.search(token, page, pageSize, page2, params)
    }
}
