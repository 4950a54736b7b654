/*
 * Connects a remote API with local DAO caches for map points such as parkings, washes, shops,
 * stores, tents and alignments. Each favorite call sends the point id and the stored driver id to
 * the API, unwraps the result with getOrThrow, sets the point's local favorite flag and passes the
 * server's JSON on unchanged. Photo, review and service fetches save each network result through a
 * DAO. When the failure is an unknown host, timeout or SSL handshake error, they read the same DAO
 * instead. getModelById reads one cached point by a short type code and maps it to its API model.
 */
package app.repository2

import android.util.Log
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.dao.RoomDescriptionDao
import app.dao.ServiceDao
import app.dao.PhotoDao
import app.dao.ReviewDao
import com.garvenor.dornet.data.database.mapper.DescriptionMapper
import app.mapper.DriverServiceMapper
import app.mapper.EntityMapper
import app.mapper.PhotoMapper
import app.mapper.ReviewMapper
import app.model.ServiceEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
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
import com.garvenor.dornet.data.api.model.TechInspection
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.Wash
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Every public method returns an RxJava Single and sets no schedulers of its own. The DAO and
 * mapper side effects inside its map steps therefore run on whatever scheduler the subscriber
 * picks. The driver id, however, is read from dataDao synchronously, on the calling thread, as
 * soon as the method is called.
 */
class PlaceRepository(
    private val apiService : ApiService,
    private val photoMapper: PhotoMapper,
    private val reviewMapper: ReviewMapper,
    private val serviceMapper: DriverServiceMapper,
    private val descriptionDao: RoomDescriptionDao,
    private val descriptionMapper: DescriptionMapper,
    private val photoDao: PhotoDao,
    private val reviewDao: ReviewDao,
    private val serviceDao: ServiceDao,
    private val dataDao: RoadDao,
    private val dataMapper: EntityMapper,
    private val ktorApi: ApiClient,
) {
    /**
     * All network calls in this class go through this accessor, so it is the single place that
     * decides which client they use.
     */
    fun getApi(): ApiClient {
        return ktorApi
    }

    /**
     * Falls back to 0 when the DAO has no stored status or the status has no driver id.
     */
    fun getCurrentUserId(): Int {
        return dataDao.getStatus()?.driverId ?: 0
    }

    // Current driver id as a string, empty when no user is stored.
    private fun getUserid() : String{
        return dataDao.getStatus()?.driverId?.toString() ?: ""
    }




    /**
     * The result is unwrapped before the flag is set. A failed API call therefore errors the
     * Single, and the local favorite value 1 is written only after the server succeeds.
     */
    fun addWash(wid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().addWashFavorite(wid,userId) }.map{ it.getOrThrow() }.map{ it ->
        dataDao.updateRenleToFavorite(wid,1)
        Log.i("wash_add: ",it.toString())
        it }
    }



    /**
     * Removes the favorite on the server first. Value 0 is written locally only when the API
     * result unwraps without an error.
     */
    fun deleteAlignment(vid:String) : Single<JsonObject>{
      val userId = getUserid()
      return rxSingle { getApi().removeFavorite(vid,userId) }.map{ it.getOrThrow() }.map{ it ->
          dataDao.updateRenleToFavorite(vid,0)
          Log.i("alignment_del: ",it.toString())
          it }

  }
    /**
     * After the server confirms, this sets the alignment favorite flag to 1. It then starts a
     * separate read of that alignment. That read only logs the mapped model and ignores its
     * errors, and the returned Single does not wait for it.
     */
    fun addParking(vid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().addFavorite(vid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateAlignmentFavorite(vid,1)

            // The subscription's Disposable is not kept. This read runs on the io scheduler, and
            // its callbacks run on the main thread, independent of the outer chain.
            dataDao.getAlignmentById(vid).map{
                val model = dataMapper.fromAligmentEntity(it)
                model

            }.subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(
                {l->Log.i("model111: ",l.toString())
                },
                {t-> }

            )
            Log.i("park_add: ",it.toString())
            it }
    }
    /**
     * Success clears the parking favorite flag (value 0). An API failure leaves the local flag
     * untouched and errors the Single.
     */
    fun deleteParking(pid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().deleteParkingFavorite(pid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateParkingFavorite(pid,0)
            Log.i("parking_del: ",it.toString())
            it }
    }
    /**
     * Follows the same order as the other removals: the server call, then getOrThrow, then setting
     * the local flag to 0, then logging, and finally returning the server JSON.
     */
    fun deleteService(sid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().deleteShopFavorite(sid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateRenleToFavorite(sid,0)
            Log.i("wash_del: ",it.toString())
            it
        }
    }
    fun deleteStore(sid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().deleteStoreFavorite(sid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateRenleToFavorite(sid,0)
            Log.i("store_del: ",it.toString())
            it }
    }
    fun deleteTent(tid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().deleteTireFavorite(tid,userId) }.map{ it.getOrThrow() }.
        map{ it ->
            dataDao.updateRenleToFavorite(tid,0)
            Log.i("wash_del: ",it.toString())
            it }
    }
    fun deleteWash(wid:String) : Single<JsonObject>{
        val userId = getUserid()

        return rxSingle { getApi().deleteWashFavorite(wid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateRenleToFavorite(wid,0)
            Log.i("wash_del: ",it.toString())
            it }
    }


    /**
     * Mirrors addParking but uses the parking endpoint and the parking flag. It sets the parking
     * flag to 1, and a detached read of the parking entity only logs the mapped model.
     */
    fun addParkingCache(pid:String) : Single<JsonObject>{
        val userId = getUserid()
        return rxSingle { getApi().addParkingFavorite(pid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateParkingFavorite(pid,1)
            // This inner read is subscribed on its own. Its result does not change the JSON
            // emitted by the returned Single.
            dataDao.getParkingById(pid).map{
                dataMapper.fromParkingEntity(it) }.subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(
                {l->Log.i("model111: ",l.toString())

                },
                {t-> }

            )
            Log.i("park_add: ",it.toString())
            it }
    }

    /**
     * Sends the point id to the shop favorite endpoint, then writes favorite value 1 locally once
     * the result unwraps.
     */
    fun addStore(sid:String) : Single<JsonObject>{

        val userId = getUserid()

        return rxSingle { getApi().addShopFavorite(sid,userId) }.map{ it.getOrThrow() }.map{ it ->

            dataDao.updateRenleToFavorite(sid,1)
            Log.i("wash_add: ",it.toString())
            it }
    }

    /**
     * Same sequence as addStore but against the store favorite endpoint.
     */
    fun addStoreItem(sid:String) : Single<JsonObject>{

        val userId = getUserid()

        return rxSingle { getApi().addStoreFavorite(sid,userId) }.map{ it.getOrThrow() }.map{ it ->

            dataDao.updateRenleToFavorite(sid,1)
            Log.i("store_add: ",it.toString())
            it }
    }

    /**
     * The stored driver id is passed first and the numeric id second, which is the reverse of the
     * argument order in fetchServices.
     */
    fun fetchDriverServices(id: Int): Single<DriverServiceWrappper> {
        val userId = getUserid()
        return rxSingle { getApi().getDriverServiceData(userId, id) }.map{ it.getOrThrow() }.map{ it -> it }
    }

    /**
     * Returns the server's Services as received. Unlike assignDriverService, it neither caches
     * them nor falls back to the DAO.
     */
    fun fetchServices(id: String): Single<Services> {
        val userId = getUserid()
        return rxSingle { getApi().fetchServices(id, userId) }.map{ it.getOrThrow() }.map{ it -> it }
    }

    /**
     * Maps a type code to one DAO lookup and its matching mapper. For example, "p" reads the
     * parking entity and converts it with fromParkingEntity, while "w" reads a wash. Codes are
     * compared exactly, so "P" or "m" match no branch.
     */
    fun getModelById(id:String,type:String): Single<BaseModel> {

        when(type){
            "o"-> {
                return dataDao.getTiresById(id).map{
                    dataMapper.fromTiresEntity(it)
                }
            }
            "p"-> {
                return dataDao.getParkingById(id).map{
                    dataMapper.fromParkingEntity(it)
                }
            }
            "s"-> {
                return dataDao.getShopById(id).map{
                    dataMapper.fromShopEntity(it)
                }
            }
            "store"-> {
                return dataDao.getStoreById(id).map{
                    dataMapper.fromStoreEntity(it)
                }
            }
            "t"->{
                return dataDao.getRenleToById(id).map{
                    dataMapper.fromRenleToEntity(it)
                }
            }
            "w"->{ return dataDao.getWashById(id).map{
                dataMapper.fromWashEntity(it)
            }
            }
            "v"->{ return dataDao.getAlignmentById(id).map{
                dataMapper.fromAligmentEntity(it)
            }
            }

            "r"->{ return dataDao.getTentById(id).map{
                dataMapper.fromTentEntity(it)
            }
            }

        }
// Reached only when no type code matched. The caller gets an error Single and no DAO is queried.
return Single.error<BaseModel>(Exception("Ошибка при получении данных"))

    }


        /**
         * Reads the user entity from the DAO's getNext lookup and maps it to a UserModel.
         */
        fun getUser(): Single<UserModel> {
            return dataDao.getNext().map{ it ->
                dataMapper.fromUserEntity(it)
            }
        }


    /**
     * Picks the endpoint and the cache key from the model's class or the type code, then saves
     * each downloaded photo. An empty list is replaced by a placeholder. Network-class failures
     * return the photos cached under the same key.
     */
    fun fetchPhotos(baseModel : BaseModel , type: String) : Single<Photos> {

        var response : Single<Photos>

        // The first matching branch wins. The class check and the type code are alternatives, so a
        // model of one class still reaches another branch if an earlier branch's type code
        // matches. Type "t" is taken by the RenleTo branch, so Tires reaches its own branch
        // only through its class.
        if(baseModel is Parking || type == "p"){
            response = rxSingle { getApi().fetchParkingPhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("parking", baseModel.id, t) }
        }else if(baseModel is Wash || type == "w"){
            response = rxSingle { getApi().fetchWashPhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("wash", baseModel.id, t) }
        }else if(baseModel is RenleTo || baseModel is TechInspection || type == "t"){
            response = rxSingle { getApi().fetchTirePhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("tire", baseModel.id, t) }
        }else if(baseModel is Tent || type == "r"){
            response = rxSingle { getApi().fetchRidePhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("tent", baseModel.id, t) }
        }else if(baseModel is Shop || type == "s"){
            response = rxSingle { getApi().getPhotosMechanikShop(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("shop", baseModel.id, t) }
        }else if(baseModel is Store || type == "store"){
            response = rxSingle { getApi().fetchStorePhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("store", baseModel.id, t) }
        }else if(baseModel is MailPoint || type == "m"){
            response = rxSingle { getApi().fetchMailPhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("mail", baseModel.id, t) }
        }else if(baseModel is Tires || type == "t"){
            response = rxSingle { getApi().fetchPhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("tire_new", baseModel.id, t) }
        }else if(baseModel is Aligment || type == "v"){
            response = rxSingle { getApi().fetchVehiclePhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("alignment", baseModel.id, t) }
        }else{
            // No class or code matched, so this uses the parking endpoint and the "parking" cache
            // key.
            response = rxSingle { getApi().fetchParkingPhotos(baseModel.id) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalPhotos("parking", baseModel.id, t) }
        }


        // The storage key comes from the class alone. For the class-selected branches it equals
        // the key the fallback reads, e.g. RenleTo and TechInspection both use "tire". This map
        // also runs on photos that came from the cache, so they are passed to insert again.
        return response.map{ data ->
            val listType = when(baseModel){
                is Parking -> "parking"
                is Wash -> "wash"
                is Tent -> "tent"
                is MailPoint -> "mail"
                is Tires -> "tire_new"
                is Aligment -> "alignment"
                is Shop -> "shop"
                is Store -> "store"
                else -> "tire"
            }
            // Each photo is inserted with the model id and listType, which are the two values
            // loadLocalPhotos later queries by.
            for (photo in data.photos) {
                photoDao.insert(photoMapper.toPhotoEntity(photo, baseModel.id, listType))
            }
            data
        }.map{ data ->
            // An empty result is replaced by a single placeholder photo.
            var result = data
            // This check comes after the fallback, so an empty cached result is also replaced by
            // the placeholder. Callers always get at least one photo.
            if(result.photos.isEmpty()){
                result = Photos()
                result.photos.add(Photo("","1"))
            }
            result
        }
    }

    // Falls back to cached photos when the network is unavailable.
    private fun loadLocalPhotos(type: String, id: String, t: Throwable): SingleSource<Photos> {
        // Only these four exception types use the cache. Every other error, including HTTP
        // failures from getOrThrow, becomes a new generic Throwable, and the original cause is not
        // kept.
        return when (t) {
            is UnknownHostException, is TimeoutException, is SocketTimeoutException, is SSLHandshakeException -> {
                // Cached rows are looked up by point id and type key, then each entity is
                // converted back into a Photo and wrapped in a fresh Photos.
                photoDao.findPhotosById(id,type).map{ photoEntities ->
                    val photos = Photos()
                    val list = ArrayList<Photo>()
                    for (photoEntity in photoEntities) {
                        list.add(photoMapper.toPhoto(photoEntity))
                    }
                    photos.photos = list
                    photos
                }
            }
            else -> {Single.error(Throwable("Ошибка"))}
        }
    }

    /**
     * Sets local favorite value 1 after the ride favorite endpoint succeeds, following the same
     * pattern as the other add methods.
     */
    fun addTireReview(rid:String) : Single<JsonObject>{
        val userId = getUserid()

        return rxSingle { getApi().addFavoriteRide(rid,userId) }.map{ it.getOrThrow() }.map{ it ->

            dataDao.updateRenleToFavorite(rid,1)
            Log.i("wash_add: ",it.toString())
            it }
    }
    /**
     * Calls the API's deleteFavorite and then sets local favorite value 0, so it removes a
     * favorite despite its name.
     */
    fun addReview(rid:String) : Single<JsonObject>{
        val userId = getUserid()

        return rxSingle { getApi().deleteFavorite(rid,userId) }.map{ it.getOrThrow() }.map{ it ->

            dataDao.updateRenleToFavorite(rid,0)
            Log.i("wash_del: ",it.toString())
            it }
    }
    /**
     * Uses the tire favorite endpoint. On success it writes favorite value 1 for the given id.
     */
    fun addTent(tid:String) : Single<JsonObject>{
        val userId = getUserid()

        return rxSingle { getApi().addTireFavorite(tid,userId) }.map{ it.getOrThrow() }.map{ it ->
            dataDao.updateRenleToFavorite(tid,1)
            Log.i("tie_add: ",it.toString())
            it }
    }

    /**
     * Branch order and keys match fetchPhotos, except that shops and stores are cached as "shops"
     * and "stores" and MailPoint has no branch of its own. The page number is passed to both the
     * endpoint and the cache fallback.
     */
    fun fetchReviews(baseModel : BaseModel , page: Int, type: String): Single<Reviews>{
        var response : Single<Reviews>
        if(baseModel is Parking || type == "p"){
            response = rxSingle { getApi().fetchParkingReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("parking", baseModel.id, page, t) }
        }else if(baseModel is Wash || type == "w"){
            response = rxSingle { getApi().getReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("wash", baseModel.id, page, t) }
        }else if(baseModel is RenleTo || baseModel is TechInspection || type == "t"){
            response = rxSingle { getApi().fetchTireReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("tire", baseModel.id, page, t) }
        }else if(baseModel is Tent || type == "r"){
            response = rxSingle { getApi().getRideReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("tent", baseModel.id, page, t) }
        }else if(baseModel is Shop || type == "s"){
            response = rxSingle { getApi().fetchReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("shops", baseModel.id, page, t) }
        }else if(baseModel is Store || type == "store"){
            response = rxSingle { getApi().fetchStoreReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("stores", baseModel.id, page, t) }
        }else if(baseModel is Tires || type == "t"){
            response = rxSingle { getApi().fetchNewTireReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("tire_new", baseModel.id, page, t) }
        }else if(baseModel is Aligment || type == "v"){
            response = rxSingle { getApi().getVideoReviews(baseModel.id,page) }.map{ it.getOrThrow() }
                .onErrorResumeNext{ t-> loadLocalReviews("alignment", baseModel.id, page, t) }
        }else{
            // Unmatched models error immediately. This UnknownHostException never reaches
            // loadLocalReviews, so no cache read happens.
            response = Single.error(UnknownHostException())
        }


        // As with photos, reviews coming from the cache fallback pass through this map and are
        // inserted again under the class-derived key.
        return response.map{ data ->
            val listType = when(baseModel){
                is Parking -> "parking"
                is Wash -> "wash"
                is Tent -> "tent"
                is MailPoint -> "mail"
                is Tires -> "tire_new"
                is Aligment -> "alignment"
                is Shop -> "shops"
                is Store -> "stores"
                else -> "tire"
            }
            for (review in data.reviews) {
                reviewDao.insertReview(reviewMapper.toReviewEntity(review, baseModel.id, listType))
            }
            data
        }
    }

    // Falls back to cached reviews (10 per page) when the network is unavailable.
    private fun loadLocalReviews(type: String, id: String, page: Int, t: Throwable): SingleSource<Reviews> {
        return when (t) {
            is UnknownHostException, is TimeoutException, is SocketTimeoutException, is SSLHandshakeException -> {
                // Pages are 1-based: the offset is (page-1)*10. Page 1 reads from offset 0 and
                // page 3 from offset 20. Page 0 would produce offset -10.
                reviewDao.findReviewsById(id,type,((page-1)*10)).map{ reviewEntities ->
                    val list = ArrayList<Review>()
                    for (reviewEntity in reviewEntities) {
                        list.add(reviewMapper.toReview(reviewEntity))
                    }
                    Reviews(list)
                }
            }
            else -> {Single.error(Throwable("Ошибка"))}
        }
    }



    /**
     * Fetches services for the point using the driver id from the argument, not the stored one. It
     * caches them, falls back to the DAO on network errors, and reduces the result to facility
     * tags.
     */
    fun assignDriverService(id:String,driverId:String): Single<ArrayList<String>> {
        // addServices runs before onErrorResumeNext. An error thrown while caching therefore also
        // reaches the handler below, and falls back only if it is one of the four network types.
        return rxSingle { getApi().fetchServices(id,driverId) }.map{ it.getOrThrow() }
            .map{ data -> addServices(id, data) }
            .onErrorResumeNext{ t ->
                println("attempting to find services in local")
                // A cache hit rebuilds Services with an empty driverServices list. Both paths then
                // feed mapServices, which reads only services[0].
                when (t) {
                    is UnknownHostException, is TimeoutException, is SocketTimeoutException, is SSLHandshakeException -> {
                        serviceDao.findServicesById(id).map{ s -> s.toServices() }
                    }
                    else -> {Single.error<Services>(Throwable("Ошибка"))}
                }
            }
            .map{services-> mapServices(services)}

    }




    /**
     * Reads only the cache. The tags come from the first cached service entry, or an empty list
     * when nothing is stored for the id.
     */
    fun loadServicesLocal(id:String,driverId:String): Single<ArrayList<String>> {
        return serviceDao.findServicesById(id).map { s->
                s.toLocalServices()
        }.map{services-> mapServices(services) }


    }
    /**
     * Converts each cached driver-service entity for the point into a DriverServices, keeping the
     * DAO's order.
     */
    fun getLocalDriverServices(id:String): Single<ArrayList<DriverServices>> {
        return serviceDao.findDriverServicesByPoint(id).map{ data ->
            val list = ArrayList<DriverServices>()
            for (driverServiceEntity in data) {
                list.add(serviceMapper.toDriverServices(driverServiceEntity))
            }
            println("Local driver services " + list)
            list
        }

    }

    /**
     * map is used only for its side effect. Every service is inserted under point id s, and the
     * list it builds is discarded.
     */
    private fun addServices(s:String,services:Services):Services{
      services.services.map { it ->
          serviceDao.insertService(serviceMapper.toServiceEntity(it, s))
      }


        // driverServices may be null. In that case no driver-service rows are written, and the
        // services above are still saved.
        services.driverServices?.map { it ->
            serviceDao.insertDriverService(serviceMapper.toDriverServiceEntity(it,s))
        }

        return services
    }
    /**
     * Cache rows hold only services here, so the rebuilt Services always has an empty
     * driverServices list.
     */
    private fun List<ServiceEntity>.toServices() : Services {
        val services = ArrayList<Service>()
        val driverServices = ArrayList<DriverServices>()

        for (service in this) {
            services.add(serviceMapper.toService(service))

        }

        println("found this " + this)
        return Services(services, driverServices)

    }

    /**
     * Produces the same result as toServices. The only difference is the log text.
     */
    private fun List<ServiceEntity>.toLocalServices() : Services {
        val driverServices = ArrayList<DriverServices>()
        val services = ArrayList<Service>()

        for (service in this) {
            services.add(serviceMapper.toService(service));
        }

        println("found this locally " + this)


        return Services(services, driverServices);

    }

    // Tags of the facilities offered by the first service entry.
    private fun mapServices(services: Services): ArrayList<String> {

        val tags = ArrayList<String>()
        val extraTags = ArrayList<String>()
        // With an empty services list no tags are added and the empty list is returned.
        if(!services.services.isEmpty()){
            var service = services.services[0]
            // Each field greater than 0 adds its tag in this fixed order. For example, fense=1,
            // wifi=2 and all others 0 give ["fence", "wifi"]. Zero or negative values add nothing.
            if(service.fense>0) tags.add("fence");
            if(service.asphalt>0)tags.add("asphalt");
            if(service.barrier>0)tags.add("barrier");
            if(service.cctv>0)tags.add("cctv");
            if(service.cafe>0)tags.add("cafe");
            if(service.wc>0)tags.add("wc");
            if(service.shower>0)tags.add("shower");
            if(service.laundry>0)tags.add("laundry");
            if(service.sparepartsStore>0)tags.add("sparepartsStore");
            if(service.hotel>0)tags.add("hotel");
            if(service.groceryStore>0)tags.add("groceryStore");
            if(service.truckWash>0)tags.add("truckWash");
            if(service.tireFitting>0)tags.add("tireFitting");
            if(service.sauna>0)tags.add("sauna");
            if(service.wifi>0)tags.add("wifi");
            if(service.parksTrals>0)tags.add("parks_trals");
            if(service.parksRefs>0)tags.add("parks_refs");


        }
        return tags
    }




}
