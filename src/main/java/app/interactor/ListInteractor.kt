package app.interactor

import app.roads.RoadRepository

/**
 * The point lists' use case, named by ListViewModel and app.parkinglist.ListPresenter and written
 * nowhere: each call passes on to RoadRepository. The three availability texts go by the server
 * method each flow asks: the notice is the washer-fluid shops' (GetAvailableWasherInfo), the alert
 * the washes' (GetAvailableWashInfo), the message the stores' (GetAvailableStoreInfo).
 */
class ListInteractor(private val roadRepository: RoadRepository) {

    fun getDriverService(serviceId: Int, driverId: Int) = roadRepository.loadDriverService(serviceId, driverId)

    fun getNotice() = roadRepository.getRoadsFlow()

    fun getAlert() = roadRepository.getShopsFlow()

    fun getMessage() = roadRepository.getAlignmentsFlow()

    fun loadRoadsByCategory(
        category: String,
        search: String?,
        filterType: Int,
        callback: RoadRepository.ResultCallback,
        remote: Boolean,
    ) = roadRepository.loadCategory(category, search, filterType, callback, remote)
}
