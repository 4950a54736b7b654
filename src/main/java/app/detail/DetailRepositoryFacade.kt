package app.detail

import app.repository2.PlaceRepository
import io.reactivex.Single
import com.garvenor.dornet.data.api.model.BaseModel

class DetailRepositoryFacade(private val detailRepository: PlaceRepository) {
    /**
     * Each method forwards straight to one PlaceRepository call, whatever its own name says.
     * Results, threading and errors are the delegate's, with the type erased to Single<*>.
     */
    fun fetchVehicle(vid: String): Single<*> = detailRepository.addParking(vid)
    fun fetchProduct(pid: String): Single<*> = detailRepository.addParkingCache(pid)
    fun fetchService(sid: String): Single<*> = detailRepository.addStore(sid)
    fun fetchStore(storeid: String): Single<*> = detailRepository.addStoreItem(storeid)
    fun fetchReview(rid: String): Single<*> = detailRepository.addTireReview(rid)
    fun fetchTrip(tid: String): Single<*> = detailRepository.addTent(tid)
    fun fetchWish(wid: String): Single<*> = detailRepository.addWash(wid)
    fun fetchVehicleInfo(vid: String): Single<*> = detailRepository.deleteAlignment(vid)
    fun fetchProductInfo(pid: String): Single<*> = detailRepository.deleteParking(pid)
    fun fetchServiceInfo(sid: String): Single<*> = detailRepository.deleteService(sid)
    fun fetchStoreInfo(storeId: String): Single<*> = detailRepository.deleteStore(storeId)
    fun fetchReviewInfo(rid: String): Single<*> = detailRepository.addReview(rid)
    fun fetchTripInfo(tid: String): Single<*> = detailRepository.deleteTent(tid)
    fun fetchWishInfo(wid: String): Single<*> = detailRepository.deleteWash(wid)
    /**
     * This returns the repository's current user id.
     */
    fun getCount(): Int = detailRepository.getCurrentUserId()
    fun fetchById(id: String): Single<*> = detailRepository.getLocalDriverServices(id)
    fun fetchByIdAndType(id: String, type: String): Single<*> = detailRepository.getModelById(id, type)
    fun fetchByIndex(index: Int): Single<*> = detailRepository.fetchDriverServices(index)
    fun fetchLatest(): Single<*> = detailRepository.getUser()
    fun fetchByName(id: String): Single<*> = detailRepository.fetchServices(id)
    fun fetchModelByType(model: BaseModel, type: String): Single<*> =
        detailRepository.fetchPhotos(model, type)
    fun fetchModelAt(model: BaseModel, index: Int, type: String): Single<*> =
        detailRepository.fetchReviews(model, index, type)
    fun fetchAssignedToDriver(id: String, driverId: String): Single<*> =
        detailRepository.assignDriverService(id, driverId)
    fun fetchDriverRoute(id: String, driverId: String): Single<*> =
        detailRepository.loadServicesLocal(id, driverId)
}
