package app.filter

import app.filter.data.FilterRepository

/**
 * Looks up filters for a token through the filter repository.
 */
class FilterLookup(
    private val filterRepository: FilterRepository
) {
    /**
     * Passes the token straight to the repository; nothing is cached here.
     */
    fun findFilter(token: String) = filterRepository.getFilters(token)
}
