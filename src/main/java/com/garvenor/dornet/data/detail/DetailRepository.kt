/*
 * Loads the detail data for one place (photos, reviews, description and service features) from the
 * remote Api, writes each fresh result into Room tables through the DAOs and mappers, and reads
 * those tables back when the network call fails. A caller usually gets a BaseModel from getModel
 * first and passes it to the load methods, which pick the endpoint by the model's runtime class.
 * Cached rows are keyed by the place id plus a type string, so the string a load method writes
 * under must equal the one its fallback reads with. The favourite and claim calls take the driver
 * id from dataDao.status, and the favourite calls set a local favourite flag only after the server
 * call succeeds. Apart from the injected DAOs, the repository keeps no state of its own.
 */
package com.garvenor.dornet.data.detail

import android.util.Log
import androidx.room.EmptyResultSetException
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Description
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Photo
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Service
import com.garvenor.dornet.data.api.model.Services
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.Wash
import app.dao.RoadDao
import com.garvenor.dornet.data.database.dao.DescriptionDao
import app.dao.PhotoDao
import app.dao.ReviewDao
import app.dao.ServiceDao
import app.mapper.EntityMapper
import com.garvenor.dornet.data.database.mapper.DescriptionMapper
import app.mapper.PhotoMapper
import app.mapper.ReviewMapper
import app.mapper.DriverServiceMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Every dependency is injected, and the class holds no mutable fields, so all shared state lives
 * in the DAO-backed database. Most results are written to that database from inside Rx map steps,
 * so those writes run on whatever scheduler the subscriber chooses.
 */
class DetailRepository @Inject constructor(
    val apiService: Api,
    val photoMapper: PhotoMapper,
    val reviewMapper: ReviewMapper,
    val serviceMapper: DriverServiceMapper,
    val descriptionDao: DescriptionDao,
    val descriptionMapper: DescriptionMapper,
    val photoDao: PhotoDao,
    val reviewDao: ReviewDao,
    val serviceDao: ServiceDao,
    val dataDao: RoadDao,
    val dataMapper: EntityMapper
){


    /**
     * Turns a short type code into the matching DAO lookup and entity mapper. For example, type
     * "w" with id "5" becomes getWashById("5") mapped by fromWashEntity. An unrecognised code
     * returns an error Single instead of throwing, so the caller sees it in its onError handler.
     */
    fun getModel(id: String, type: String): Single<BaseModel> {
        return when (type) {
            "p" -> dataDao.getParkingById(id).map(dataMapper::fromParkingEntity)
            "t" -> dataDao.getRenleToById(id).map(dataMapper::fromRenleToEntity)
            "w" -> dataDao.getWashById(id).map(dataMapper::fromWashEntity)
            "r" -> dataDao.getTentById(id).map(dataMapper::fromTentEntity)
            "o" -> dataDao.getTiresById(id).map(dataMapper::fromTiresEntity)
            "s" -> dataDao.getShopById(id).map(dataMapper::fromShopEntity)
            "v" -> dataDao.getAlignmentById(id).map(dataMapper::fromAligmentEntity)
            "store" -> dataDao.getStoreById(id).map(dataMapper::fromStoreEntity)
            else -> Single.error(Exception("Ошибка"))
        }
    }

    /**
     * The chain runs in this order: an API call chosen by class, then a per-branch cache fallback,
     * then a map that stores the photos, then a map that guarantees at least one item. Because the
     * storing map comes after the fallback, photos read from the cache are also passed to
     * photoDao.insert again. Classes with no branch here get an UnknownHostException error that
     * has no cache fallback.
     */
    fun loadPhotos(baseModel: BaseModel):Single<Photos>{
        return when (baseModel) {
            is Parking -> apiService.getParkingPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("parking",baseModel.id,it) }
            is Wash -> apiService.getWashPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("wash",baseModel.id,it) }
            is RenleTo -> apiService.getTirePhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("tire",baseModel.id,it) }
            is Tent -> apiService.getPTentPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("tent",baseModel.id,it) }
            is Shop -> apiService.getShopPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("shop", baseModel.id, it) }
            is Store -> apiService.getStorePhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("store", baseModel.id, it) }
            is MailPoint -> apiService.getMailPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("mail", baseModel.id, it) }
            is Tires -> apiService.getTireNewPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("tire_new", baseModel.id, it) }
            is Aligment -> apiService.getAlignmentPhotos(baseModel.id)
                .onErrorResumeNext { onErrorResumeNextPhoto("alignment", baseModel.id, it) }
            else -> Single.error(UnknownHostException())
        }.map{
            // These tags must match the ones passed to onErrorResumeNextPhoto for the same class.
            // Otherwise rows would be stored under one tag and looked up under another. RenleTo
            // reaches the else branch and gets "tire", which is also the tag its fallback uses.
            val type = when (baseModel){
                is Shop -> "shop"
                is Store -> "store"
                is Parking -> "parking"
                is Wash -> "wash"
                is Tires -> "tire_new"
                is Aligment -> "alignment"
                is Tent -> "tent"
                is MailPoint -> "mail"
                else -> "tire"
            }
            // Each photo is inserted one at a time, tagged with the place id and type, so a later
            // offline call can find it with findPhotosById(id, type).
            for (i in 0 until it.photos.size) {
                photoDao.insert(
                    photoMapper.toPhotoEntity(
                        it.photos[i],
                        baseModel.id,type
                    )
                )
            }
            it
        }.map {
            // An empty list, whether from the server or the cache, is replaced by a Photos holding
            // one placeholder Photo. Every success emission therefore has at least one element for
            // the caller to show.
            if (it.photos.size == 0){
                val photos = Photos()
                photos.photos.add(Photo("","1"))
                photos
            }
            else{
                it
            }
        }

    }


    // On network errors the cached photos are returned instead
    private fun onErrorResumeNextPhoto(
        type: String,
        id: String,
        throwable: Throwable
    ): SingleSource<out Photos> {
        // A missing host and both timeout types all lead to the same cache lookup. Any other error
        // becomes a new generic Throwable, and its original type and cause are not kept.
        return if (throwable is UnknownHostException) {
            photoDao.findPhotosById(id, type)
                .map {
                    // Builds a fresh Photos and replaces its list with the mapped cached entities,
                    // in the order the DAO returned them.
                    val photos = Photos()
                    val photoModels = arrayListOf<Photo>()
                    it.forEach { entity ->
                        photoModels.add(
                            photoMapper.toPhoto(
                                entity
                            )
                        )
                    }
                    photos.photos = photoModels
                    photos
                }
        }
        else if (throwable is TimeoutException || throwable is SocketTimeoutException){
            photoDao.findPhotosById(id, type)
                .map {
                    val photos = Photos()
                    val photoModels = arrayListOf<Photo>()
                    it.forEach { entity ->
                        photoModels.add(
                            photoMapper.toPhoto(
                                entity
                            )
                        )
                    }
                    photos.photos = photoModels
                    photos
                }
        }
        else {
            Single.error(Throwable("Ошибка"))
        }
    }


    /**
     * Works like loadPhotos, except the storing map runs only on this step and there is no
     * placeholder step. Cached reviews from the fallback still flow through the storing map and
     * are inserted again. The review tags differ from the photo tags for shops and stores ("shops"
     * and "stores" instead of "shop" and "store"). MailPoint and any other class without a branch
     * get an UnknownHostException error that is not routed to the cache.
     */
    fun loadReviews(baseModel: BaseModel,page:Int): Single<Reviews> {
        return when (baseModel) {
            is Parking -> apiService.getParkingReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("parking", baseModel.id, page, it) }
            is Wash -> apiService.getWashReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("wash", baseModel.id, page, it) }
            is RenleTo -> apiService.getTireReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("tire", baseModel.id, page, it) }
            is Tent -> apiService.getTentReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("tent", baseModel.id, page, it) }
            is Shop -> apiService.getShopReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("shops", baseModel.id, page, it) }
            is Store -> apiService.getStoreReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("stores", baseModel.id, page, it) }
            is Tires -> apiService.getTireNEwReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("tire_new", baseModel.id, page, it) }
            is Aligment -> apiService.getAlignmentReviews(baseModel.id,page)
                .onErrorResumeNext { onErrorResumeNextReviews("alignment", baseModel.id, page, it) }
            else -> Single.error(UnknownHostException())
        }.map {
            // The tag chosen here must equal the tag the matching branch above passes to
            // onErrorResumeNextReviews, so that stored reviews can be found again offline.
            val type = when (baseModel){
                is Shop -> "shops"
                is Store -> "stores"
                is Parking -> "parking"
                is Wash -> "wash"
                is Tires -> "tire_new"
                is Aligment -> "alignment"
                is Tent -> "tent"
                is MailPoint -> "mail"
                else -> "tire"
            }
            // Reviews are stored for whichever page was loaded. Loading several pages builds up
            // the cache that the offset-based fallback reads from.
            for (i in 0 until it.reviews.size) {
                reviewDao.insertReview(reviewMapper.toReviewEntity(it.reviews[i], baseModel.id,type))
            }
            it
        }
    }


    private fun onErrorResumeNextReviews(type: String,
                                 id: String,page:Int,
                                 throwable: Throwable): SingleSource<out Reviews> {
        return if (throwable is UnknownHostException) {
            // The offset skips the cached rows of earlier pages, counting 10 rows per page. For
            // example, page 1 reads from offset 0 and page 3 reads from offset 20.
            reviewDao.findReviewsById(id, type, (page - 1) * 10)
                .map {
                    val reviewModels = arrayListOf<Review>()
                    it.forEach { entity -> reviewModels.add(reviewMapper.toReview(entity)) }
                    Reviews(reviewModels)
                }
        }
        else if (throwable is TimeoutException || throwable is SocketTimeoutException){
            reviewDao.findReviewsById(id, type, (page - 1) * 10)
                .map {
                    val reviewModels = arrayListOf<Review>()
                    it.forEach { entity -> reviewModels.add(reviewMapper.toReview(entity)) }
                    Reviews(reviewModels)
                }
        }
        else {
            Single.error(Throwable("Ошибка"))
        }
    }


    /**
     * This overload calls getTireReviews with a raw id and has no cache write or offline fallback.
     */
    fun loadReviews(id: String,page:Int): Single<Reviews> {
        return apiService.getTireReviews(id,page)
    }


    /**
     * With no status row stored, the driver id is sent as an empty string. The map step returns
     * its input unchanged, and nothing is cached.
     */
    fun loadDriverServices(id: String): Single<Services> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.getParkingServices(id,driverId).map {
            it
        }

    }

    /**
     * Returns the driver id as an Int, or 0 when no status row exists.
     */
    fun getLocalDriverId():Int{
        return if (dataDao.status != null){
            dataDao.status.driverId
        } else{
            0
        }
    }


    /**
     * The order is fixed as shower, cafe, laundry, and callers read by index. Each value comes
     * from the stored user entity, or is 0 when no user row is stored.
     */
    fun getLocalDriverServices(): ArrayList<Int> {
        val array = ArrayList<Int>()
        array.add(dataDao.status?.shower ?: 0)
        array.add(dataDao.status?.cafe ?: 0)
        array.add(dataDao.status?.laundry ?: 0)
        return array
    }

    /**
     * Fetches the place's services, stores each one under the place id, and on a network failure
     * reads the stored services instead. It then turns only the first Services entry into a list
     * of feature keys. The storing map comes before onErrorResumeNext, so cached results are not
     * inserted again here.
     */
    fun loadServices(id: String,driverId: String): Single<ArrayList<String>> =
        apiService.getParkingServices(id,driverId)
            .map {
                for (i in 0 until it.services.size) {
                    serviceDao.insertService(
                        serviceMapper.toServiceEntity(
                            it.services[i], id
                        )
                    )
                }
                it
            }.onErrorResumeNext {
                if (it is UnknownHostException) {
                    // The cached fallback has no driver-specific data, so it builds Services with
                    // an empty DriverServices list as the second argument.
                    serviceDao.findServicesById(id)
                        .map {
                            val serviceModels = arrayListOf<Service>()
                            val models = arrayListOf<DriverServices>()
                            it.forEach {
                                    entity -> serviceModels.add(serviceMapper.toService(entity))
                            }
                            Services(serviceModels,models)
                        }
                }
                else if (it is TimeoutException || it is SocketTimeoutException){
                    serviceDao.findServicesById(id)
                        .map {
                            val serviceModels = arrayListOf<Service>()
                            val models = arrayListOf<DriverServices>()
                            it.forEach {
                                    entity -> serviceModels.add(serviceMapper.toService(entity))
                            }
                            Services(serviceModels,models)
                        }
                }
                else {
                    Single.error(Throwable("Ошибка"))
                }
            }.map {
            // Each counter above zero adds one key, in the fixed order of the checks below. For
            // example, a first entry with cafe = 1, wifi = 2 and all other counters 0 gives
            // ["cafe", "wifi"]. An empty services list gives an empty result.
            val array = ArrayList<String>()
                if (it.services.size > 0) {
                    // The field fense is reported under the key "fence". Callers match on the key
                    // strings, not on the field names.
                    if (it.services[0].fense > 0) {
                        array.add("fence")
                    }
                    if (it.services[0].asphalt > 0) {
                        array.add("asphalt")
                    }
                    if (it.services[0].barrier > 0) {
                        array.add("barrier")
                    }
                    if (it.services[0].cctv > 0) {
                        array.add("cctv")
                    }
                    if (it.services[0].cafe > 0) {
                        array.add("cafe")
                    }
                    if (it.services[0].wc > 0) {
                        array.add("wc")
                    }
                    if (it.services[0].shower > 0) {
                        array.add("shower")
                    }
                    if (it.services[0].laundry > 0) {
                        array.add("laundry")
                    }
                    if (it.services[0].sparepartsStore > 0) {
                        array.add("sparepartsStore")
                    }
                    if (it.services[0].hotel > 0) {
                        array.add("hotel")
                    }
                    if (it.services[0].groceryStore > 0) {
                        array.add("groceryStore")
                    }
                    if (it.services[0].truckWash > 0) {
                        array.add("truckWash")
                    }
                    if (it.services[0].tireFitting > 0) {
                        array.add("tireFitting")
                    }
                    if (it.services[0].sauna > 0) {
                        array.add("sauna")
                    }
                    if (it.services[0].wifi > 0) {
                        array.add("wifi")
                    }
                    // These two keys use snake case ("parks_trals", "parks_refs"), while the other
                    // keys repeat the field names.
                    if (it.services[0].parksTrals > 0) {
                        array.add("parks_trals")
                    }

                    if (it.services[0].parksRefs > 0) {
                        array.add("parks_refs")
                    }
                }

            array
        }

    /**
     * Unlike photos and reviews, the insert step sits before the fallback, so only descriptions
     * fresh from the server are stored. Descriptions use their own tags ("tentrepairs", "tires",
     * "alignments") and have no MailPoint, Shop or Store branch, so those classes end in the outer
     * error handler.
     */
    fun loadDescription(baseModel: BaseModel): Single<Description> {
        return when (baseModel) {
            is Parking -> apiService.getParkingDescription(baseModel.id).map {
                insert(baseModel,"parking",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("parking",baseModel.id,it) }
            is Wash -> apiService.getWashDescription(baseModel.id).map {
                insert(baseModel,"wash",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("wash", baseModel.id, it) }
            is RenleTo -> apiService.getTireDescription(baseModel.id).map {
                insert(baseModel,"tire",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("tire", baseModel.id, it) }
            is Tent -> apiService.getTentDescription(baseModel.id).map {
                insert(baseModel,"tentrepairs",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("tentrepairs", baseModel.id, it) }
            is Tires -> apiService.getTireNEwDescription(baseModel.id).map {
                insert(baseModel,"tires",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("tires", baseModel.id, it) }
            is Aligment -> apiService.getALignmentDescription(baseModel.id).map {
                insert(baseModel,"alignments",it)
                it
            }.onErrorResumeNext { onErrorResumeNext("alignments", baseModel.id, it) }
            else -> Single.error(UnknownHostException())
        }.onErrorResumeNext { if (it is EmptyResultSetException){
            Single.just(Description(""))
        }
        else{
            Single.error(Throwable(it.message))
        } }
    }


    /**
     * Writes one description row keyed by the model's id and the given tag. It is called
     * synchronously from inside the map steps of loadDescription.
     */
    fun insert(baseModel: BaseModel,type:String,description: Description){
        descriptionDao.insert(
            descriptionMapper.mapModelToEntity(description,baseModel.id,type)
        )
    }


    /**
     * Non-network errors are rewrapped as a plain Throwable carrying the same message. After that,
     * the outer EmptyResultSetException check in loadDescription only ever matches errors that
     * come from the DAO lookup.
     */
    private fun onErrorResumeNext(
        type: String,
        id: String,
        throwable: Throwable
    ): SingleSource<out Description> {
        return if (throwable is UnknownHostException) {
            descriptionDao.findDescriptionByIdAndType(id, type)
                .map {
                    descriptionMapper.mapEntityToModel(
                        it
                    )
                }
        }
        else if (throwable is TimeoutException || throwable is SocketTimeoutException){
            descriptionDao.findDescriptionByIdAndType(id, type)
                .map {
                    descriptionMapper.mapEntityToModel(
                        it
                    )
                }
        }
        else {
            Single.error(Throwable(throwable.message))
        }
    }

    /**
     * Reads one user row through dataDao.getNext and converts it with fromUserEntity. Any error
     * from the DAO reaches the caller unchanged.
     */
    fun getUser(): Single<UserModel> {
        return dataDao.getNext().map {  dataMapper.fromUserEntity(it) }
    }


    /**
     * Every add and delete favourite method below follows one pattern. It reads the driver id from
     * status (an empty string if there is none), calls the matching endpoint, and only on success
     * writes the local favourite flag (1 to add, 0 to delete) before logging and returning the
     * server's JsonObject unchanged. If the server call fails, no local flag is written.
     */
    fun addTOFavTire(tid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteTire(tid,driverId).map {
            dataDao.updateRenleToFavorite(tid,1)
            Log.i("tie_add: ",it.toString())
            it
        }
    }

    fun addParkingToFav(pid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteParking(pid,driverId).map {
            dataDao.updateParkingFavorite(pid,1)
            // A separate subscription re-reads the parking row only to log it. Its result does not
            // affect the returned Single, and the empty error consumer drops any failure.
            val  single = dataDao.getParkingById(pid)
                .map(dataMapper::fromParkingEntity)
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Log.i("model111: ",it.toString())
                },{})

            Log.i("park_add: ",it.toString())
            it
        }
    }

    fun addAlignmentToFav(vid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteAlignment(vid,driverId).map {
            dataDao.updateAlignmentFavorite(vid,1)
            // Like addParkingToFav, this starts a separate read that is only logged and does not
            // change what the caller receives.
            val  single = dataDao.getAlignmentById(vid)
                .map(dataMapper::fromAligmentEntity)
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Log.i("model111: ",it.toString())
                },{})

            Log.i("park_add: ",it.toString())
            it
        }
    }

    fun addWashToFav(wid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteWash(wid,driverId).map {
            dataDao.updateRenleToFavorite(wid,1)
            Log.i("wash_add: ",it.toString())
            it
        }
    }

    fun addTenthToFav(rid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteTent(rid,driverId).map {
            dataDao.updateRenleToFavorite(rid,1)
            Log.i("wash_add: ",it.toString())
            it
        }
    }

    fun addShopToFav(sid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteShop(sid, driverId).map {
            dataDao.updateRenleToFavorite(sid, 1)
            Log.i("wash_add: ", it.toString())
            it
        }
    }

    fun addStoreToFav(sid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.addToFavouriteStore(sid, driverId).map {
            dataDao.updateRenleToFavorite(sid, 1)
            Log.i("store_add: ", it.toString())
            it
        }
    }

    /**
     * Clears the favourite flag with 0 only after the server confirms the removal.
     */
    fun delTenthToFav(rid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteTent(rid,driverId).map {
            dataDao.updateRenleToFavorite(rid,0)
            Log.i("wash_add: ",it.toString())
            it
        }
    }

    fun delTireFav(tid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteTire(tid,driverId).map {
            dataDao.updateRenleToFavorite(tid,0)
            Log.i("wash_del: ",it.toString())
            it
        }
    }

    fun delParkingFav(pid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteParking(pid,driverId).map {
            dataDao.updateRenleToFavorite(pid,0)
            Log.i("parking_del: ",it.toString())
            it
        }
    }

    fun delWahgFav(wid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteWash(wid,driverId).map {
            dataDao.updateRenleToFavorite(wid,0)
            Log.i("wash_del: ",it.toString())
            it
        }
    }

    fun delShopFav(sid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteShop(sid,driverId).map {
            dataDao.updateRenleToFavorite(sid,0)
            Log.i("wash_del: ",it.toString())
            it
        }
    }

    fun delStoreFav(sid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteStore(sid, driverId).map {
            dataDao.updateRenleToFavorite(sid, 0)
            Log.i("store_del: ", it.toString())
            it
        }
    }

    fun delAlignmentFav(vid: String): Single<JsonObject> {
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.delToFavouriteAlignment(vid,driverId).map {
            dataDao.updateRenleToFavorite(vid,0)
            Log.i("alignment_del: ",it.toString())
            it
        }
    }


    /**
     * Unlike the favourite endpoints, this endpoint takes the driver id as its first argument,
     * followed by the service id.
     */
    fun getServiceDescription(serviceId:Int):Single<DriverServiceWrappper>{
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.getServiceDescription(driverId,serviceId).map{
            it
        }
    }

    /**
     * Sends the driver id, the review id and the claim type, in that order. The map step returns
     * the server's JsonObject unchanged.
     */
    fun sendClaimOnReview(reviewId:String,claimType:String):Single<JsonObject>{
        var driverId = if (dataDao.status != null){
            dataDao.status.driverId.toString()
        } else{
            ""
        }
        return apiService.sendClaimOnReview(driverId,reviewId,claimType).map{
            it
        }
    }

}
