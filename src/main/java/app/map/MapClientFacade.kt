/*
 * Forwards each call to the injected DataRepository under a different method name, passing the
 * token and page through unchanged and returning whatever the repository returns.
 */
package app.map

import com.garvenor.dornet.data.api.model.RenleTo
import repository.DataRepository

class MapClientFacade(
    private val mapClientRepository: DataRepository
) {
    fun fetchMap(token: String) = mapClientRepository.getMailPoints(token)
    fun fetchSummary(token: String) = mapClientRepository.getParkings(token)
    fun fetchPage(token: String, page: Int) = mapClientRepository.getUnionData(token, page)
    fun fetchDetails(token: String) = mapClientRepository.getTents(token)
    fun fetchRoutes(token: String) = mapClientRepository.getTireServices(token)
    fun fetchTraffic(token: String) = mapClientRepository.getWashes(token)
    fun fetchPageFor(token: String, page: Int) = mapClientRepository.getShops(token, page)

    fun saveAll(list: List<*>) = mapClientRepository.discardList(list)
    /**
     * Elements that are not RenleTo are dropped before saving, so a list holding none of them
     * reaches saveTireServices as an empty list.
     */
    fun removeAll(list: List<*>) = mapClientRepository.saveTireServices(list.filterIsInstance<RenleTo>())
}
