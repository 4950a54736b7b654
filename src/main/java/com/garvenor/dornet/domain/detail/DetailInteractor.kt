/*
 * Forwards detail-screen requests to the injected DetailRepository. These cover loading a model by
 * id and type, its photos, reviews, services and description, adding and removing favourites for
 * several kinds of place, and sending review claims. Most methods return the repository's Single
 * unchanged, leaving subscription, threading and errors to the caller. getDriverId and
 * getLocalDriverServices instead return plain values at once. No state is kept here besides the
 * repository reference.
 */
package com.garvenor.dornet.domain.detail

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Description
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Services
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.detail.DetailRepository
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class DetailInteractor @Inject
constructor(val detailRepository: DetailRepository) {
    fun getModel(id: String, type: String): Single<BaseModel> = detailRepository.getModel(id, type)
    // loadPhotos, loadReviews and loadDescription take the BaseModel itself, such as one emitted
    // by getModel, rather than an id.
    fun loadPhotos(model: BaseModel): Single<Photos> = detailRepository.loadPhotos(model)
    fun loadReviews(model: BaseModel, page: Int): Single<Reviews> = detailRepository.loadReviews(model, page)
    fun loadServices(id: String, driverId: String): Single<ArrayList<String>> = detailRepository.loadServices(id, driverId)
    fun loadDriverServices(id: String): Single<Services> = detailRepository.loadDriverServices(id)
    fun getUser(): Single<UserModel> = detailRepository.getUser()
    fun loadDescription(model: BaseModel): Single<Description> = detailRepository.loadDescription(model)
    // Each add…ToFav has a matching del…Fav below that takes the same id. The repository method
    // names differ from these and are mapped one to one, so any rename must keep both sides in
    // step.
    fun addTireToFav(tid: String): Single<JsonObject> = detailRepository.addTOFavTire(tid)
    fun addParkingToFav(pid: String): Single<JsonObject> = detailRepository.addParkingToFav(pid)
    fun addWashToFav(wid: String): Single<JsonObject> = detailRepository.addWashToFav(wid)
    fun addAlignmentToFav(vid: String): Single<JsonObject> = detailRepository.addAlignmentToFav(vid)
    fun addTentToFav(rid: String): Single<JsonObject> = detailRepository.addTenthToFav(rid)
    fun addShopToFav(sid: String): Single<JsonObject> = detailRepository.addShopToFav(sid)
    fun addStoreToFav(storeid: String): Single<JsonObject> = detailRepository.addStoreToFav(storeid)
    fun delTireFav(tid: String): Single<JsonObject> = detailRepository.delTireFav(tid)
    fun delParkingFav(pid: String): Single<JsonObject> = detailRepository.delParkingFav(pid)
    fun delWashFav(wid: String): Single<JsonObject> = detailRepository.delWahgFav(wid)
    fun delTentFav(rid: String): Single<JsonObject> = detailRepository.delTenthToFav(rid)
    fun delShopFav(sid: String): Single<JsonObject> = detailRepository.delShopFav(sid)
    fun delStoreFav(storeId: String): Single<JsonObject> = detailRepository.delStoreFav(storeId)
    fun delAlignmentFav(vid: String): Single<JsonObject> = detailRepository.delAlignmentFav(vid)
    fun getServiceDescription(serviceId: Int): Single<DriverServiceWrappper> = detailRepository.getServiceDescription(serviceId)
    // Synchronous, unlike the Single-returning methods: the repository is queried on the calling
    // thread and the Int is returned directly.
    fun getDriverId(): Int = detailRepository.getLocalDriverId()
    fun getLocalDriverServices(): ArrayList<Int> = detailRepository.getLocalDriverServices()
    fun sendClaimOnReview(reviewId: String, claimType: String): Single<JsonObject> = detailRepository.sendClaimOnReview(reviewId, claimType)
}
