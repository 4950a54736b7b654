/*
 * Gives detail code a single entry point onto a PlaceRepository. Each fetch method hands its
 * arguments to one repository call, in the same order and unchanged, and returns that call's
 * result. No state is kept besides the delegate, so the methods may be called in any order.
 */
package app.detail

import app.repository2.PlaceRepository
import com.garvenor.dornet.data.api.model.BaseModel

/**
 * The repository is supplied by the caller and held for the object's lifetime; nothing here
 * creates or replaces it.
 */
class DetailRepositoryFacade(private val detailRepository: PlaceRepository) {
    /**
     * Each method forwards straight to one PlaceRepository call, whatever its own name says.
     * Results, threading and errors are the delegate's.
     */
    fun fetchVehicle(vid: String) = detailRepository.addParking(vid)
    fun fetchProduct(pid: String) = detailRepository.addParkingCache(pid)
    fun fetchService(sid: String) = detailRepository.addStore(sid)
    fun fetchStore(storeid: String) = detailRepository.addStoreItem(storeid)
    fun fetchReview(rid: String) = detailRepository.addTireReview(rid)
    fun fetchTrip(tid: String) = detailRepository.addTent(tid)
    fun fetchWish(wid: String) = detailRepository.addWash(wid)
    fun fetchVehicleInfo(vid: String) = detailRepository.deleteAlignment(vid)
    fun fetchProductInfo(pid: String) = detailRepository.deleteParking(pid)
    fun fetchServiceInfo(sid: String) = detailRepository.deleteService(sid)
    fun fetchStoreInfo(storeId: String) = detailRepository.deleteStore(storeId)
    /**
     * Of the seven Info methods, this is the only one that reaches an add call; the other six go
     * to delete calls.
     */
    fun fetchReviewInfo(rid: String) = detailRepository.addReview(rid)
    fun fetchTripInfo(tid: String) = detailRepository.deleteTent(tid)
    fun fetchWishInfo(wid: String) = detailRepository.deleteWash(wid)
    /**
     * The Int is whatever getCurrentUserId returns; no counting happens here.
     */
    fun getCount(): Int = detailRepository.getCurrentUserId()
    fun fetchById(id: String) = detailRepository.getLocalDriverServices(id)
    fun fetchByIdAndType(id: String, type: String) = detailRepository.getModelById(id, type)
    fun fetchByIndex(index: Int) = detailRepository.fetchDriverServices(index)
    fun fetchLatest() = detailRepository.getUser()
    fun fetchByName(id: String) = detailRepository.fetchServices(id)
    fun fetchModelByType(model: BaseModel, type: String) =
        detailRepository.fetchPhotos(model, type)
    /**
     * The model, index and type pass through as given, in that order.
     */
    fun fetchModelAt(model: BaseModel, index: Int, type: String) =
        detailRepository.fetchReviews(model, index, type)
    fun fetchAssignedToDriver(id: String, driverId: String) =
        detailRepository.assignDriverService(id, driverId)
    fun fetchDriverRoute(id: String, driverId: String) =
        detailRepository.loadServicesLocal(id, driverId)
}
