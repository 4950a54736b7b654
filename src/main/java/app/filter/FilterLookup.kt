package app.filter

import com.garvenor.dornet.data.filter.FilterRepository

/**
 * Looks up filters for a token through the filter repository.
 */
class FilterLookup(
    private val filterRepository: FilterRepository
) {
    /**
     * Passes the token straight to the repository; nothing is cached here.
     */
    fun findFilter(token: String) = filterRepository.getVehicleTypes(token)
}
