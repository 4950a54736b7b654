/*
 * Loads service points for one category (wash, parking, tire, tire_new, alignment, store, shop,
 * tent or mail) and hands them to a ListCallback as a road list plus a map from road name to that
 * road's points. loadData is the entry point: mail goes through getMailPoints, and every other
 * category goes through loadDataFromRemote, which first fetches roads and then points, writing
 * both into DataDao as it goes. When a remote chain fails, loadDataFromLocal rebuilds the same
 * result from the stored rows. Every path writes into the shared fields resultRoads and
 * resultHashMap through the sorting helpers and reads them back in onComplete, so the callback
 * receives those objects once the stream ends. The get*Info and getServiceDescription calls only
 * add the stored driver id to a single Api request.
 */
package com.garvenor.dornet.data.list

import android.util.Log
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.ParkingEntity
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.api.model.WashEntity
import com.garvenor.dornet.data.database.dao.DataDao
import com.garvenor.dornet.data.database.entity.AligmentsEntity
import com.garvenor.dornet.data.database.entity.AlignmentRoadEntity
import com.garvenor.dornet.data.database.entity.MailPointEntity
import com.garvenor.dornet.data.database.entity.MailPointRoadEntity
import com.garvenor.dornet.data.database.entity.ParkingRoadEntity
import com.garvenor.dornet.data.database.entity.ShopEntity
import com.garvenor.dornet.data.database.entity.ShopRoadEntity
import com.garvenor.dornet.data.database.entity.StoreEntity
import com.garvenor.dornet.data.database.entity.StoreRoadEntity
import com.garvenor.dornet.data.database.entity.TentEntity
import com.garvenor.dornet.data.database.entity.TentRoadEntity
import com.garvenor.dornet.data.database.entity.RenleToEntity
import com.garvenor.dornet.data.database.entity.RenleToRoadEntity
import com.garvenor.dornet.data.database.entity.WashRoadEntity
import com.garvenor.dornet.data.database.mapper.DataMapper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.collections.ArrayList
import kotlin.collections.HashMap

/**
 * Holds one load's result in mutable fields, not per call, so loads that overlap write into the
 * same list and map. Api does the remote reads, DataMapper converts between API models, database
 * entities and BaseModel, and DataDao both caches rows and supplies the current user's driver id.
 */
class ListRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    /**
     * Tag used by every Log call in this class.
     */
    private val TAG = "ListRepository"

    /**
     * Roads of the latest load, in ascending sorting order. The remote path replaces it with the
     * API's own list and the local path with a freshly built list. It stays null until one of them
     * assigns it, and mail sets it to an empty list in onComplete.
     */
    private var resultRoads: ArrayList<Road>? = null
    /**
     * Road name, or "mail" for mail points, mapped to that road's sorted points. refreshResult and
     * refreshResultFromRemote create it lazily, and it is reset to a new empty map when a sort
     * produces nothing. The callback gets this same map object, so a later loadData, which clears
     * it in place, also empties the map a caller is still holding.
     */
    private var resultHashMap: HashMap<String, ArrayList<BaseModel>>? = null

    private var lastCategory: String? = null

    /**
     * Service filter for parkings, read by the local parking branch and by the local onComplete. 0
     * keeps everything. 200, 201 and 202 keep parkings whose showerId, laundryId or cafeId equals
     * it. Any other value keeps no parkings locally, and every non-zero value also drops roads
     * that have no points.
     */
    private var serviceId: Int = 0
    private var serviceType: String = ""

    /**
     * Returns the Api Single unchanged, because the map is an identity map. No scheduler is set
     * here, so the caller decides which threads it runs on.
     */
    fun getServiceDescription(
        serviceId: Int
    ): Single<DriverServiceWrappper> {
        // Reads the user row twice, once to test it and once to use it. An empty string is sent as
        // the driver id when no user is stored.
        val driverId = if (dataDao.getUserModelEntity() != null)
            dataDao.getUserModelEntity()!!.driverId.toString() else ""
        return apiService.getServiceDescription(
            driverId,
            serviceId
        ).map { value ->
            value
        }
    }

    /**
     * Same pattern as getServiceDescription: the driver id or an empty string goes to the
     * washer-info request, and the Message comes back unchanged.
     */
    fun getAvailableWasherInfo(): Single<Message> {
        val driverId = if (dataDao.getUserModelEntity() != null)
            dataDao.getUserModelEntity()!!.driverId.toString() else ""
        return apiService.getAvailableWasherInfo(
            driverId
        ).map { value ->
            value
        }
    }

    /**
     * Same pattern, applied to the wash-info request.
     */
    fun getAvailableWashInfo(): Single<Message> {
        val driverId = if (dataDao.getUserModelEntity() != null)
            dataDao.getUserModelEntity()!!.driverId.toString() else ""
        return apiService.getAvailableWashInfo(
            driverId
        ).map { value ->
            value
        }
    }

    /**
     * Same pattern, applied to the store-info request.
     */
    fun getAvailableStoreInfo(): Single<Message> {
        val driverId = if (dataDao.getUserModelEntity() != null)
            dataDao.getUserModelEntity()!!.driverId.toString() else ""
        return apiService.getAvailableStoreInfo(
            driverId
        ).map { value ->
            value
        }
    }

    /**
     * Starts a load and returns at once; the result arrives only through callback. For example,
     * loadData("parking", null, 200, cb) keeps the previously stored serviceType, sets serviceId
     * to 200, and clears the old roads and map. It then passes the null parameter, not the stored
     * field, on to the parking road and parking point requests.
     */
    fun loadData(
        category: String,
        serviceType: String?,
        serviceId: Int,
        callback: ListCallback
    ) {
        // A null serviceType leaves the stored value from an earlier call in place.
        if (serviceType != null)
            this.serviceType = serviceType

        // Clears the existing list and map in place rather than replacing them, and only when both
        // already exist. Any list or map handed to a callback earlier is emptied as well.
        this.serviceId = serviceId
        if (resultRoads != null && resultHashMap != null) {
            resultRoads!!.clear()
            resultHashMap!!.clear()
        }

        // Mail has no road request of its own and does not update lastCategory.
        if (category == "mail") {
            getMailPoints(callback)
        } else {
            if (resultRoads != null && resultHashMap != null) {
                resultRoads!!.clear()
                resultHashMap!!.clear()
            }
            lastCategory = category
            loadDataFromRemote(category, callback, serviceType)
        }
    }

    /**
     * Fetches mail points and stores them as MailPointEntity rows on an io thread. On the main
     * thread, pointsResult then sorts them and files them all under the single key "mail". onNext
     * ignores the emitted list, because onComplete reads the result from the shared fields
     * instead.
     */
    private fun getMailPoints(callback: ListCallback) {
        val driverId = if (dataDao.getUserModelEntity() != null)
            dataDao.getUserModelEntity()!!.driverId.toString() else ""
        // The driver id is read on the calling thread, before subscribeOn moves the request to io.
        apiService.getMailPointss(driverId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { mailPointData: MailPointData ->
                val mailPoint = mailPointData.mailPoints
                // One entity per API point, inserted together in one DAO call before any sorting
                // happens.
                val maiPointEntityList: MutableList<MailPointEntity> = mutableListOf()
                mailPoint.forEach {
                    val mailPointEntity = dataMapper.mapToMailPointEntity(it)
                    maiPointEntityList.add(mailPointEntity)
                }
                Log.e(TAG, "maiPointEntityList $maiPointEntityList")
                dataDao.insertAllMailPoints(maiPointEntityList)
                // Passes the API objects on, not the entities, so pointsResult works on the
                // BaseModel items themselves.
                return@map mailPoint
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { mailPointList ->
                pointsResult(mailPointList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<BaseModel>> {
                // Kept so that each terminal callback can dispose of its own subscription.
                private var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    this.disposable = d
                }

                override fun onNext(t: ArrayList<BaseModel>) {
                }

                // loadDataFromLocal only subscribes here, and its work runs later on io.
                // callback.onError therefore reaches the caller first, and an onDataLoaded from
                // the stored rows may follow it. The local result is keyed by road name rather
                // than by "mail".
                override fun onError(e: Throwable) {
                    Log.e(TAG, "error remote " + e.message)
                    loadDataFromLocal("mail", callback)
                    callback.onError(e)
                    dispose(this.disposable)
                }

                override fun onComplete() {
                    // Reports roads and map from the shared fields. resultRoads gets an empty
                    // list here if no earlier load assigned it.
                    if (resultRoads == null) resultRoads = arrayListOf()
                    // pointsResult has run on the emitted list by this point, and it always leaves
                    // resultHashMap non-null, either filled through refreshResult or replaced by
                    // an empty map.
                    callback.onDataLoaded(resultRoads!!, resultHashMap!!)
                    dispose(this.disposable)
                }

            })
    }

    /**
     * Runs in two stages. First it fetches the category's roads, stores each one, and on the main
     * thread puts the sorted list into resultRoads. Then, on io, it fetches the category's points,
     * stores them as entities, and sorts the API list into resultHashMap, one entry per road. Any
     * failure, including a null list hit by !!, a rejected category or a DAO error, falls back to
     * the stored rows. tire_new has no local branch and an unknown category fails in both places,
     * so in those cases the callback gets onError twice.
     */
    private fun loadDataFromRemote(
        category: String,
        callback: ListCallback,
        serviceType: String?
    ) {
        // Starting from Single.just moves the category switch inside the stream, so the throw for
        // an unknown category arrives as onError instead of escaping to the caller.
        Single.just(category)
            .flatMap {
                Log.e(TAG, "loadDataFromRemote $category")
                when (it) {
                    "wash" -> {
                        // Each road is inserted with its own DAO call, and the original wrapper is
                        // passed on so its roads list can be taken on the main thread.
                        apiService.getWashRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertWashRoad(dataMapper.mapToWashRoadEntity(it))
                            }
                            roads
                        }
                    }
                    "parking" -> {
                        // Parking roads are filtered by the serviceType parameter, which may be
                        // null.
                        apiService.getParkingRoads(serviceType).map { roads ->
                            roads.roads.forEach {
                                dataDao.insertParkingRoad(dataMapper.mapToParkingRoadEntity(it))
                            }
                            roads
                        }
                    }
                    "tire" -> {
                        apiService.getTireRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertTireRoad(dataMapper.mapToTireRoadEntity(it))
                            }
                            roads
                        }
                    }
                    "alignment" -> {
                        apiService.getAignmentsRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertAlignmentRoad(dataMapper.mapToToAlignmentRoadEntity(it))
                            }
                            roads
                        }
                    }
                    "tire_new" -> {
                        // tire_new roads use insertTireNewRoad with mapToToTireRoadEntity, not the
                        // tire pair.
                        apiService.getTireNEwRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertTireNewRoad(dataMapper.mapToToTireRoadEntity(it))
                            }
                            roads
                        }
                    }

                    "store" -> {
                        apiService.getStoreRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertStoreRoad(dataMapper.mapToStoreRoadEntity(it))
                            }
                            roads
                        }
                    }

                    "shop" -> {
                        apiService.getShopRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertShopRoad(dataMapper.mapToShopRoadEntity(it))
                            }
                            roads
                        }
                    }

                    "tent" -> {
                        apiService.getTentRoads().map { roads ->
                            roads.roads.forEach {
                                dataDao.insertTentRoad(dataMapper.mapToTentRoadEntity(it))
                            }
                            roads
                        }
                    }
                    else -> {
                        throw Throwable("wrong category $it")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Keeps the API's own list and sorts it in place in ascending sorting order, for
                // example sorting values 3, 1, 2 become 1, 2, 3. Lists of zero or one road skip
                // the sort.
                resultRoads = it.roads
                if (resultRoads!!.size > 1) {
                    resultRoads!!.sortWith(compareBy { it.sorting })
                }
                // The next flatMap ignores this value and switches on category again. Its only
                // effects are the resultRoads assignment and the ordering of the two stages.
                resultRoads
            }
            .observeOn(Schedulers.io())
            .flatMap {
                Log.e(TAG, "flatMapSingle getFromApi $category")
                // Read again on this io thread; an empty string is sent when no user row exists.
                val driverId = if (dataDao.getUserModelEntity() != null)
                    dataDao.getUserModelEntity()!!.driverId.toString() else ""
                when (category) {
                    "wash" -> {
                        apiService.getAllWash(driverId).map { wserviceList ->
                            val washList = wserviceList.washs!!
                            val list: MutableList<WashEntity> = mutableListOf()
                            washList.forEach {
                                list.add(dataMapper.mapToWashEntity(it))
                            }
                            Log.e(TAG, "washEntityList $list")
                            // Stores the entities in one call but returns the API list, which is
                            // what gets grouped by road.
                            dataDao.insertAllWash(list)
                            washList
                        }
                    }
                    "shop" -> {
                        apiService.getAllShopsService(driverId).map { shopData ->
                            val shopList = shopData.shops!!
                            val list: MutableList<ShopEntity> = mutableListOf()
                            shopList.forEach {
                                list.add(dataMapper.mapToShopEntity(it))
                            }
                            Log.e(TAG, "shopEntityList $list")
                            dataDao.insertAllShops(list)
                            shopList
                        }
                    }
                    "tire" -> {
                        // The tire category reads tireServices from getAllRenleTo and stores the
                        // rows with insertAllTires.
                        apiService.getAllRenleTo(driverId).map { tserviceList ->
                            val renleToList = tserviceList.tireServices!!
                            val list: MutableList<RenleToEntity> = mutableListOf()
                            renleToList.forEach {
                                list.add(dataMapper.mapToTireEntity(it))
                            }
                            dataDao.insertAllTires(list)
                            renleToList
                        }
                    }
                    "tire_new" -> {
                        // mapTo builds the entity ArrayList directly; the API list is still what
                        // is returned.
                        apiService.getAllTires(driverId).map { tireList ->
                            val tiresList = tireList.tires!!
                            val list = tiresList.mapTo(ArrayList()) {
                                dataMapper.mapToTireNewEntity(it)
                            }
                            Log.e(TAG, "tireEntityList $list")
                            dataDao.insertAllNewTires(list)
                            tiresList
                        }
                    }

                    "tent" -> {
                        apiService.getAllTentService(driverId).map { tentData ->
                            val tentList = tentData.tentrepairs!!
                            val list: MutableList<TentEntity> = mutableListOf()
                            tentList.forEach {
                                list.add(dataMapper.mapToTentEntity(it))
                            }
                            Log.e(TAG, "tentEntityList $list")
                            dataDao.insertAllTent(list)
                            tentList
                        }
                    }

                    "store" -> {
                        apiService.getAllStoresService(driverId).map { storeData ->
                            val storeList = storeData.stores!!
                            val list: MutableList<StoreEntity> = mutableListOf()
                            storeList.forEach {
                                list.add(dataMapper.mapToStoreEntity(it))
                            }
                            Log.e(TAG, "storeEntityList $list")
                            dataDao.insertAllStores(list)
                            storeList
                        }
                    }

                    "alignment" -> {
                        apiService.getAllAligmnets(driverId).map { aligmnetList ->
                            val alignmentList = aligmnetList.alignments!!
                            val list: MutableList<AligmentsEntity> = mutableListOf()
                            alignmentList.forEach {
                                list.add(dataMapper.mapToTAlignementEntity(it))
                            }
                            Log.e(TAG, "alignmentEntityList $list")
                            dataDao.insertAllAlignments(list)
                            alignmentList
                        }
                    }

                    "parking" -> {
                        // Parking points also take the serviceType parameter, matching the parking
                        // road request.
                        apiService.getAllParking(driverId, serviceType).map { parkingData ->
                            val parkingList = parkingData.parkings!!
                            val list: MutableList<ParkingEntity> = mutableListOf()
                            parkingList.forEach {
                                list.add(dataMapper.mapToParkingEntity(it))
                            }
                            Log.e(TAG, "parkingList $list")
                            dataDao.insertAllParking(list)
                            parkingList
                        }
                    }
                    else -> {
                        throw Throwable("wrong category $category")
                    }
                }
            }
            .flatMapObservable {
                // fromArray with one argument emits the whole list as a single item, so
                // parseFromremoter runs once over every point.
                Observable.fromArray(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // parseFromremoter writes resultHashMap; the sorted list it returns is only passed
                // to the ignored onNext.
                val sortedList = parseFromremoter(it)
                return@map sortedList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<BaseModel>> {
                private var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    this.disposable = d
                }

                override fun onNext(t: ArrayList<BaseModel>) {

                }

                // The fallback runs asynchronously on io, so this onError reaches the caller
                // before any local onDataLoaded.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "error remote " + e.message)
                    loadDataFromLocal(category, callback)
                    callback.onError(e)
                    dispose(this.disposable)
                }

                // By this point resultRoads was set in the first stage and resultHashMap by
                // parseFromremoter, which assigns an empty map whenever there are no roads.
                override fun onComplete() {
                    Log.i(
                        TAG,
                        "loadDataFromRemote: onComplete() resultRoads = ${resultRoads!!.size}, resultHashMap.size = ${resultHashMap!!.size}"
                    )
                    // Hands over the field objects themselves, not copies.
                    callback.onDataLoaded(resultRoads!!, resultHashMap!!)
                    dispose(this.disposable)
                }

            })
    }

    /**
     * Rebuilds the result from stored rows. The category's road rows are sorted by sorting and
     * turned into resultRoads. Each road row's name then looks up that road's points, which are
     * converted to BaseModel and passed through getSortedBaseModel; that step files each non-empty
     * list under its first item's road. onComplete reports, and drops roads with no points when
     * serviceId is non-zero. The original error is only logged, and the callback gets a generic
     * Throwable.
     */
    private fun loadDataFromLocal(catgory: String, callback: ListCallback) {
        // The Single starts on io, so this method returns before any DAO query runs.
        Single.just(catgory)
            .subscribeOn(Schedulers.io())
            .flatMap {
                when (it) {
                    "parking" -> {
                        // Builds resultRoads from a sorted copy but returns the unsorted entity
                        // list, so the per-road lookups below follow the DAO's row order, not
                        // sorting order.
                        dataDao.findParkingRoad()
                            .map { parkingRoadEntityList ->
                                val list = mutableListOf<Road>()
                                parkingRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapParkingToRoad(it))
                                    }
                                // The cast works because mutableListOf creates an ArrayList.
                                resultRoads = list as ArrayList<Road>
                                return@map parkingRoadEntityList
                            }
                    }
                    "mail" -> {
                        dataDao.findMailPointRoad()
                            .map { mailPointRoadEntity ->
                                val list = mutableListOf<Road>()
                                mailPointRoadEntity.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapMailPointToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map mailPointRoadEntity
                            }
                    }
                    "wash" -> {
                        dataDao.findWashRoad()
                            .map { washRoadEntityList ->
                                val list = mutableListOf<Road>()
                                washRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapWashToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map washRoadEntityList
                            }
                    }

                    "shop" -> {
                        dataDao.findShopRoad()
                            .map { shopRoadEntityList ->
                                val list = mutableListOf<Road>()
                                shopRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapShopToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map shopRoadEntityList
                            }
                    }

                    "tent" -> {
                        dataDao.findTentRoad()
                            .map { tentRoadEntityList ->
                                val list = mutableListOf<Road>()
                                tentRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapTentToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map tentRoadEntityList
                            }
                    }

                    "tire" -> {
                        dataDao.findTireRoad()
                            .map { tiretRoadEntityList ->
                                val list = mutableListOf<Road>()
                                tiretRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapTireToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map tiretRoadEntityList
                            }
                    }

                    "store" -> {
                        dataDao.findStoreRoad()
                            .map { storeRoadEntityList ->
                                val list = mutableListOf<Road>()
                                storeRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapStoreToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map storeRoadEntityList
                            }
                    }

                    "alignment" -> {
                        dataDao.findAlignmentRoad()
                            .map { alignmentRoadEntityList ->
                                val list = mutableListOf<Road>()
                                alignmentRoadEntityList.sortedWith(compareBy { it.sorting })
                                    .forEach {
                                        list.add(dataMapper.mapAligmentPointToRoad(it))
                                    }
                                resultRoads = list as ArrayList<Road>
                                return@map alignmentRoadEntityList
                            }
                    }
                    else -> {
                        throw Throwable("wrong category $it")
                    }
                }
            }
            .flatMapObservable {
                // Emits one item per road row, so each road gets its own point lookup below.
                Observable.fromIterable(it)
            }
            .flatMapSingle {
                // Each road row is cast to its category's road entity type to read its name. A
                // mismatch throws ClassCastException, which lands in onError.
                when (catgory) {
                    "mail" -> {
                        dataDao.findMailPointByRoad((it as MailPointRoadEntity).name)
                            .map { mailpointEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                mailpointEntities.forEach { it ->
                                    resultList.add(dataMapper.mapMailPointEntityToMailPoint(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "parking" -> {
                        dataDao.findParkingByRoad((it as ParkingRoadEntity).name)
                            .map { parkingEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                // a non-zero service id only keeps parkings offering that service
                                when (serviceId) {
                                    // Adds every parking on the road without checking any id.
                                    0 -> {
                                        parkingEntities.forEach {
                                            resultList.add(
                                                dataMapper.mapParkingEntityToParking(
                                                    it
                                                )
                                            )
                                        }
                                    }
                                    // Example: with serviceId 200, a parking whose showerId is 200
                                    // is kept and one whose showerId is 0 is dropped. The 201 and
                                    // 202 branches do the same with laundryId and cafeId.
                                    200 -> {
                                        parkingEntities.forEach {
                                            if (it.showerId == serviceId)
                                                resultList.add(
                                                    dataMapper.mapParkingEntityToParking(
                                                        it
                                                    )
                                                )
                                        }
                                    }
                                    201 -> {
                                        parkingEntities.forEach {
                                            if (it.laundryId == serviceId)
                                                resultList.add(
                                                    dataMapper.mapParkingEntityToParking(
                                                        it
                                                    )
                                                )
                                        }
                                    }
                                    202 -> {
                                        parkingEntities.forEach {
                                            if (it.cafeId == serviceId)
                                                resultList.add(
                                                    dataMapper.mapParkingEntityToParking(
                                                        it
                                                    )
                                                )
                                        }
                                    }
                                }
                                // A road whose parkings all fail the filter yields an empty list,
                                // which getSortedBaseModel never files, so that road has no map
                                // key.
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "wash" -> {
                        dataDao.findWashByRoad((it as WashRoadEntity).name)
                            .map { washEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                washEntities.forEach { it ->
                                    resultList.add(dataMapper.mapWashEntityToWash(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "shop" -> {
                        dataDao.findShopByRoad((it as ShopRoadEntity).name)
                            .map { shopEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                shopEntities.forEach { it ->
                                    resultList.add(dataMapper.mapShopEntityToWash(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "tent" -> {
                        dataDao.findTentByRoad((it as TentRoadEntity).name)
                            .map { tentEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                tentEntities.forEach { it ->
                                    resultList.add(dataMapper.mapTentEntityToWash(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "tire" -> {
                        dataDao.findTireByRoad((it as RenleToRoadEntity).name)
                            .map { renleToEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                renleToEntities.forEach { it ->
                                    resultList.add(dataMapper.mapRenleToEntityToTire(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "store" -> {
                        dataDao.findStoreByRoad((it as StoreRoadEntity).name)
                            .map { storeEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                storeEntities.forEach { it ->
                                    resultList.add(dataMapper.mapStoreEntityToWash(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    "alignment" -> {
                        dataDao.findAligmentPointByRoad((it as AlignmentRoadEntity).name)
                            .map { aligmentEntities ->
                                val resultList = mutableListOf<BaseModel>()
                                aligmentEntities.forEach { it ->
                                    resultList.add(dataMapper.mapAlignmentEntityToAligmnet(it))
                                }
                                return@map resultList as ArrayList<BaseModel>
                            }
                    }

                    else -> {
                        throw Error("wrong category $catgory")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs once per road on the main thread; getSortedBaseModel files the list under
                // its first item's road.
                Log.e(TAG, "map $it")
                return@map getSortedBaseModel(it)
            }
            .subscribe(object : Observer<ArrayList<BaseModel>> {
                var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    this.disposable = d
                }

                override fun onNext(t: ArrayList<BaseModel>) {
                }

                // Only the log shows the real error; the callback receives a fixed message.
                override fun onError(t: Throwable) {
                    Log.e(TAG, "onError() $t")
                    callback.onError(Throwable("ListRepository.loadDataFromLocal ended with unknown Error"))
                    dispose(this.disposable)
                }

                override fun onComplete() {
                    // If either field is still null, for example when there are no road rows and
                    // no earlier load created the map, onComplete reports nothing at all.
                    if (resultRoads != null && resultHashMap != null) {
                        // Example: with roads A, B, C and map keys A and C, the reported list is
                        // A, C, and the road order is kept.
                        if (serviceId != 0) {
                            // only roads that still have matching points are reported
                            val list = arrayListOf<Road>()
                            Log.i("road:sdsdfdsf:::::", resultHashMap!!.keys.toString())
                            resultRoads!!.forEach { road ->
                                resultHashMap!!.keys.forEach { key ->
                                    if (road.name == key)
                                        list.add(road)
                                }
                            }
                            // A new road list, but the same shared map object.
                            callback.onDataLoaded(list, resultHashMap!!)
                        } else {
                            callback.onDataLoaded(resultRoads!!, resultHashMap!!)
                        }
                    }
                    dispose(this.disposable)
                }

            })
    }

    /**
     * Groups the points by roadPartSorting in ascending order, then sorts each group by rdSorting
     * and, on ties, by roadSorting. For example (part 2, rd 1), (part 1, rd 5), (part 1, rd 3)
     * become (1, 3), (1, 5), (2, 1). The result is filed under the first item's road, so it relies
     * on all the items coming from one road lookup. A null road throws, and an empty list leaves
     * the map untouched.
     */
    private fun getSortedBaseModel(inputList: List<BaseModel>): ArrayList<BaseModel> {
        val map = mutableMapOf<Int, ArrayList<BaseModel>>()
        inputList.forEach {
            if (map[it.roadPartSorting] == null)
                map[it.roadPartSorting] = arrayListOf()
            map[it.roadPartSorting]!!.add(it)
        }
        // A sorted map iterates its values by ascending key, which sets the group order.
        val sortedMap = map.toSortedMap(compareBy { it })
        val sortedList = mutableListOf<BaseModel>()
        sortedMap.values.forEach {
            sortedList.addAll(it.sortedWith(compareBy({ it.rdSorting }, { it.roadSorting })))
        }
        Log.e(TAG, "sortedList ${sortedList.size}")
        if (sortedList.isNotEmpty())
            // The key is the first sorted item's road, not a road passed in by the caller.
            refreshResult(sortedList[0].road!!, sortedList as ArrayList<BaseModel>)
        return sortedList as ArrayList<BaseModel>
    }

    /**
     * Uses the same ordering as getSortedBaseModel, but first clears both fields in place and then
     * files every point under the single key "mail". resultRoads therefore stays empty, so mail
     * reports no roads and a map with at most the "mail" entry. When there are no points, the map
     * is replaced by a new empty map.
     */
    internal fun pointsResult(inputList: List<BaseModel>): ArrayList<BaseModel> {
        if (resultRoads != null && resultHashMap != null) {
            resultRoads!!.clear()
            resultHashMap!!.clear()
        }
        val map = mutableMapOf<Int, ArrayList<BaseModel>>()
        inputList.forEach {
            if (map[it.roadPartSorting] == null)
                map[it.roadPartSorting] = arrayListOf()
            map[it.roadPartSorting]!!.add(it)
        }
        val sortedMap = map.toSortedMap(compareBy { it })
        val sortedList = mutableListOf<BaseModel>()
        sortedMap.values.forEach {
            sortedList.addAll(it.sortedWith(compareBy({ it.rdSorting }, { it.roadSorting })))
        }
        if (sortedList.isNotEmpty())
            refreshResult("mail", sortedList as ArrayList<BaseModel>)
        else
            resultHashMap = HashMap()

        return sortedList as ArrayList<BaseModel>
    }

    /**
     * Makes sure the map exists, then stores baseModelList under roadName only when it is
     * non-empty. If the key already exists, its old list is cleared in place first, which also
     * empties that list for anyone still holding it. An empty input then leaves the key mapped to
     * a cleared list.
     */
    private fun refreshResult(roadName: String, baseModelList: ArrayList<BaseModel>) {
        if (resultHashMap == null) {
            resultHashMap = hashMapOf()
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(roadName, baseModelList)
            return
        }
        if (resultHashMap!!.containsKey(roadName)) {
            resultHashMap!![roadName]?.clear()
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(roadName, baseModelList)
            return
        }
        if (!resultHashMap!!.containsKey(roadName))
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(roadName, baseModelList)
    }

    /**
     * Works like refreshResult but stores only the items whose road equals roadName. For example,
     * points a(X), b(Y), c(X) give X the list [a, c] in the same order. The non-empty check is on
     * the whole list, so any road with no matching items still gets a key with an empty list.
     */
    private fun refreshResultFromRemote(roadName: String, baseModelList: ArrayList<BaseModel>) {
        if (resultHashMap == null) {
            resultHashMap = hashMapOf()
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(
                    roadName,
                    (baseModelList.filter { it.road == roadName }) as ArrayList<BaseModel>
                )
            return
        }
        if (resultHashMap!!.containsKey(roadName)) {
            resultHashMap!![roadName]?.clear()
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(
                    roadName,
                    (baseModelList.filter { it.road == roadName }) as ArrayList<BaseModel>
                )
            return
        }
        if (!resultHashMap!!.containsKey(roadName))
            if (baseModelList.isNotEmpty())
                resultHashMap!!.put(
                    roadName,
                    (baseModelList.filter { it.road == roadName }) as ArrayList<BaseModel>
                )
    }

    /**
     * Uses the same ordering as getSortedBaseModel, then files the matching points for each road
     * in resultRoads through refreshResultFromRemote, calling it once per road. Points whose road
     * matches no road in resultRoads are left out of the map. A null road name throws. With no
     * roads at all, the map becomes a new empty map.
     */
    private fun parseFromremoter(inputList: List<BaseModel>): ArrayList<BaseModel> {
        val map = mutableMapOf<Int, ArrayList<BaseModel>>()
        inputList.forEach {
            if (map[it.roadPartSorting] == null)
                map[it.roadPartSorting] = arrayListOf()
            map[it.roadPartSorting]!!.add(it)
        }
        val sortedMap = map.toSortedMap(compareBy { it })
        val sortedList = mutableListOf<BaseModel>()
        sortedMap.values.forEach {
            sortedList.addAll(it.sortedWith(compareBy({ it.rdSorting }, { it.roadSorting })))
        }
        Log.e(TAG, "sortedList ${sortedList.size}")
        if (resultRoads != null && resultRoads!!.isNotEmpty()) {
            for (i in 0 until resultRoads!!.size) {
                refreshResultFromRemote(resultRoads!![i].name!!, sortedList as ArrayList<BaseModel>)
            }
        } else
            resultHashMap = HashMap()
        return sortedList as ArrayList<BaseModel>
    }

    /**
     * Accepts null and skips a subscription that has already been disposed.
     */
    internal fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /**
     * Receives the outcome of loadData. roads is in display order and hashMap is keyed by road
     * name, or by "mail" on the remote mail path. One load can produce onError followed by
     * onDataLoaded from the stored rows, or two onError calls.
     */
    interface ListCallback {
        fun onDataLoaded(roads: ArrayList<Road>, hashMap: HashMap<String, ArrayList<BaseModel>>)
        fun onError(throwable: Throwable)
    }
}
