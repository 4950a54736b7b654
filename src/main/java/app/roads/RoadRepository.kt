/*
 * Loads road lists and the points of interest along each road for several service categories,
 * either from RoadDao or from the network through ApiClient and ApiService, and hands them to a
 * ResultCallback. loadCategory is the entry point: it records the query and filter, cancels the
 * previous load, clears the cache, then sends "mail" and "fuel" to dedicated loaders and every
 * other category to a remote or a local pipeline. The pipelines share two fields: resultRoads, the
 * road list, and resultHashMap, which maps a road name to its ordered objects. On completion both
 * fields are delivered on the main thread. Remote loads also write the fetched roads and objects
 * into the DAO, and separate one-shot methods fetch driver messages and driver service data.
 */
package app.roads

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.api.ApiClient
import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.model.SortedItemEntity
import app.model.MailPointRoadEntity
import app.model.ParkingRoadEntity
import app.model.ShopRoadEntity
import app.model.StoreRoadEntity
import app.model.TentRoadEntity
import app.model.RenleToRoadEntity
import app.model.WashRoadEntity
import app.util.AppUtils
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.AlignmentsData
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.FuelStation
import com.garvenor.dornet.data.api.model.FuelStationsResponse
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.ShopData
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.StoreData
import com.garvenor.dornet.data.api.model.TechInspection
import com.garvenor.dornet.data.api.model.TechInspectionData
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.TentData
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.TiresData
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.data.api.model.WashData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Repository responsible for loading, caching and managing road-related data.
 */
class RoadRepository(
    private val apiService: ApiService,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao,
    private val ktorApi: ApiClient,
    private val context: Context,
) {

    /**
     * Roads of the current load. Only the local and remote pipelines assign it, so it stays
     * uninitialized until one of them has run; that is why the code checks isInitialized before
     * clearing or reading it.
     */
    private lateinit var resultRoads: ArrayList<Road>
    /**
     * Cache from road name to that road's objects, ordered by road part and then km. It is written
     * from pipeline stages and read by callbacks on the main thread. Several paths replace it with
     * a new map instead of clearing it, so callers should not hold on to an old instance.
     */
    private lateinit var resultHashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>
    /**
     * Set only when a category goes to the local or remote pipeline, never for "mail" or "fuel".
     */
    private var category: String? = null
    /**
     * Last non-null query passed to loadCategory. A null argument keeps the previous value.
     */
    private var queryParam = ""
    /**
     * Filter code from the latest loadCategory call; 0 means no filtering. loadRoadObjects and the
     * local completion handler read it.
     */
    private var filterType: Int = 0
    /**
     * Subscription of the most recent load. loadCategory disposes it before starting another load,
     * so a superseded load never reaches its callback.
     */
    private var loadDisposable: Disposable? = null

    init {
        // Because the map is created at construction, its isInitialized check is always true
        // afterwards. Only resultRoads can be uninitialized.
        resultHashMap = ConcurrentHashMap()
    }

    fun getDataDao(): RoadDao = dataDao

    fun getDataMapper(): EntityMapper = dataMapper

    fun getKtorApi(): ApiClient = ktorApi

    /**
     * Requests a message for the stored driver id.
     * @return Single with message data.
     */
    fun getRoadsFlow(): Single<Message> {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key or a stored null becomes "0", so the request always gets a non-null id.
        // The following map passes the value through unchanged.
        return apiService.getRoads(shared.getString("driver_id", "0") ?: "0")
            .map { it }
    }

    /**
     * Requests a message for the stored driver id.
     * @return Single with message data.
     */
    fun getShopsFlow(): Single<Message> {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        // Uses the same preference lookup and "0" fallback as getRoadsFlow, sent to the shops
        // endpoint.
        return apiService.getShops(shared.getString("driver_id", "0") ?: "0")
            .map { it }
    }

    /**
     * Requests a message for the stored driver id.
     * @return Single with message data.
     */
    fun getAlignmentsFlow(): Single<Message> {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        // Uses the same preference lookup and "0" fallback as getRoadsFlow, sent to the alignments
        // endpoint.
        return apiService.getAlignments(shared.getString("driver_id", "0") ?: "0")
            .map { it }
    }

    /**
     * Loads driver service data.
     * @param driverCode Value passed to the service request along with the driver id.
     * @param contractId Used as the driver id when not zero; otherwise the stored driver id is used.
     * @return Single with [DriverServiceWrappper].
     */
    fun loadDriverService(
        driverCode: Int,
        contractId: Int,
    ): Single<DriverServiceWrappper> {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        // Resolves the id in order: a non-zero contractId wins, then the stored preference, then
        // the DAO status. Examples: contractId 57 gives "57". contractId 0 with a stored "12"
        // gives "12". contractId 0 with nothing stored falls to the status driverId, or "0" if
        // there is no status.
        val currentDriverId = if (contractId != 0) {
            contractId.toString()
        } else {
            val savedDriverId = shared.getString("driver_id", "0") ?: "0"
            if (savedDriverId == "0") {
                // This DAO read runs on whichever thread calls loadDriverService, not inside the
                // returned Single.
                val status = dataDao.getStatus()
                status?.driverId?.toString() ?: "0"
            } else {
                savedDriverId
            }
        }

        // Offline, the API is never called and withDefaultResponse is not applied. Subscribers
        // therefore get a wrapper whose data is null, whereas an online reply with null data gets
        // the default response.
        if (!AppUtils.isOnline(context)) {
            return rxSingle { DriverServiceWrappper(data = null) }
        }

        // Because of onErrorResumeNext, a failed request reaches subscribers as a success carrying
        // null data, not as onError.
        return apiService.getDriverService(currentDriverId, driverCode)
            .map { withDefaultResponse(it) }
            .onErrorResumeNext { fallbackOnError(it) }
    }

    /**
     * Loads roads by category and applies filters.
     */
    fun loadCategory(
        category: String,
        queryParam: String?,
        filterType: Int,
        callback: ResultCallback,
        qParam: Boolean,
    ) {
        // The remote load receives the argument itself, which may be null, not this field.
        queryParam?.let { this.queryParam = it }
        this.filterType = filterType
        loadDisposable?.dispose()
        // onResult receives these same list and map instances in the remote and unfiltered local
        // paths. Clearing here empties whatever an earlier callback still holds.
        if (this::resultRoads.isInitialized && this::resultHashMap.isInitialized) { resultRoads.clear(); resultHashMap.clear() }

        // "mail" and "fuel" ignore qParam and always fetch from the network.
        when (category) {
            "mail" -> loadMailPoints(callback)
            "fuel" -> loadFuelStations(callback)
            else -> {
                if (this::resultRoads.isInitialized && this::resultHashMap.isInitialized) { resultRoads.clear(); resultHashMap.clear() }
                this.category = category
                // With qParam true, the remote pipeline fetches the data and also stores it in the
                // DAO. With qParam false, roads and objects are read from RoadDao only.
                if (qParam) loadDataFromRemote(category, callback, queryParam)
                else loadDataFromLocal(category, callback)
            }
        }
    }

    private fun loadDataFromLocal(it: String, callback: ResultCallback) {
        // Pipeline steps: the category goes to the matching road entities sorted by name, which
        // also sets resultRoads. Each road is then emitted separately, its objects are queried,
        // and they are sorted and cached under the road's name. Here the parameter `it` is the
        // category, and the value from Single.just is the same string.
        Single.just(it)
            .subscribeOn(Schedulers.io())
            .flatMap { value -> loadCategoryInternal(it, value) }
            .flatMapObservable { roads -> Observable.fromIterable(roads) }
            .flatMapSingle { road -> loadRoadObjects(it, road) }
            .map { list ->
                Log.e(tag, "map $list")
                // The emitted lists are ignored in onNext. The only output of this stage is what
                // sortRoadParts writes into resultHashMap.
                sortRoadParts(list)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<BaseModel>> {
                private var disposable: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    // Stored in loadDisposable as well, so a later loadCategory can cancel this
                    // load.
                    loadDisposable = d
                }

                override fun onNext(t: ArrayList<BaseModel>) {}

                override fun onComplete() {
                    // If the guard fails, no result is delivered; only the subscription is
                    // disposed.
                    if (this@RoadRepository::resultRoads.isInitialized &&
                        this@RoadRepository::resultHashMap.isInitialized
                    ) {
                        // Keeps roads that have a cache entry, in resultRoads order. For example,
                        // roads [A, B, C] with cache keys {A, C} give [A, C]. Roads whose object
                        // list came out empty are never cached, so they are dropped here.
                        if (filterType != 0) {
                            val filteredRoads = ArrayList<Road>()
                            Log.i("road:sdsdfdsf:::::", resultHashMap.keys.toString())
                            for (road in resultRoads) {
                                // Each road is compared with every key. A road is added once per
                                // equal key, and keys are unique, so each road is added at most
                                // once.
                                for (roadName in resultHashMap.keys) {
                                    if (road.name == roadName) {
                                        filteredRoads.add(road)
                                    }
                                }
                            }
                            callback.onResult(filteredRoads, resultHashMap)
                        } else {
                            // Unfiltered results include roads that have no cached objects.
                            callback.onResult(resultRoads, resultHashMap)
                        }
                    }
                    disposeSubscription(disposable)
                }

                override fun onError(e: Throwable) {
                    Log.e(tag, "onError() $e")
                    // The original error is only logged. The callback gets a generic Throwable
                    // without the cause.
                    callback.onError(Throwable("ListRepository.loadDataFromLocal ended with unknown Error"))
                    disposeSubscription(disposable)
                }
            })
    }

    /**
     * The DAO reads happen when this function is called from flatMap. An unknown category,
     * including "tire_new" and "inspection", throws here, and RxJava turns that into onError for
     * the local load.
     */
    private fun loadCategoryInternal(category: String, it: String): Single<out List<Any>> {
        return when (it) {
            "parking" -> dataDao.getParkingRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.parkingRoadToRoad(road))
                }
                // As a side effect, resultRoads is replaced by the mapped Road list. The entity
                // list goes downstream in the same name order so that loadRoadObjects can cast
                // each element.
                resultRoads = list
                roads
            }
            "mail" -> dataDao.getMailPointRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.mailPointRoadToRoad(road))
                }
                resultRoads = list
                roads
            }
            "shop" -> dataDao.getShopRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.shopRoadToRoad(road))
                }
                resultRoads = list
                roads
            }
            "tent" -> dataDao.getTentRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.tentRoadToRoad(road))
                }
                // The "tent" branch follows the same pattern: a name-sorted entity list, with the
                // mapped roads stored in resultRoads.
                resultRoads = list
                roads
            }
            "tire" -> dataDao.getRenleToRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.renleToRoadToRoad(road))
                }
                resultRoads = list
                roads
            }
            "wash" -> dataDao.getWashRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.washRoadToRoad(road))
                }
                resultRoads = list
                roads
            }
            "store" -> dataDao.getStoreRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.storeRoadToRoad(road))
                }
                resultRoads = list
                roads
            }
            "alignment" -> dataDao.getAlignmentRoads().map { unsorted ->
                val roads = unsorted.sortedBy { road -> road.name }
                val list = ArrayList<Road>()
                for (road in roads) {
                    list.add(dataMapper.alignmentRoadToRoad(road))
                }
                // Alignment roads arrive as SortedItemEntity, which is the type loadRoadObjects
                // casts to for "alignment".
                resultRoads = list
                roads
            }
            else -> { throw Throwable("wrong category $category") }
        }
    }

    /**
     * Each branch casts `it` to the road entity type that loadCategoryInternal produced for the
     * same category string, so the two functions must use matching category names.
     */
    private fun loadRoadObjects(category: String, it: Any): Single<ArrayList<BaseModel>> {
        return when (category) {
            "parking" -> dataDao.getParkingsByRoad((it as ParkingRoadEntity).name).map { parkings ->
                val list = ArrayList<BaseModel>()
                // Only the parking branch looks at filterType. For example, filterType 201 keeps
                // parkings whose laundryId equals 201. A non-zero code other than 200, 201 or 202
                // yields an empty list, so that road gets no cache entry and is dropped from the
                // filtered result.
                if (filterType != 0) {
                    // 200, 201 and 202 select parkings by the matching filter code
                    when (filterType) {
                        200 -> for (parking in parkings) {
                            if (parking.showerId == filterType) {
                                list.add(dataMapper.toParking(parking))
                            }
                        }
                        201 -> for (parking in parkings) {
                            if (parking.laundryId == filterType) {
                                list.add(dataMapper.toParking(parking))
                            }
                        }
                        202 -> for (parking in parkings) {
                            if (parking.cafeId == filterType) {
                                list.add(dataMapper.toParking(parking))
                            }
                        }
                    }
                } else {
                    // filterType 0 keeps every parking on the road.
                    for (parking in parkings) {
                        list.add(dataMapper.toParking(parking))
                    }
                }
                list
            }
            "mail" -> dataDao.getMailPoints((it as MailPointRoadEntity).name).map { points ->
                val list = ArrayList<BaseModel>()
                // Every category except parking maps all rows and ignores filterType.
                for (point in points) {
                    list.add(dataMapper.toMailPoint(point))
                }
                list
            }
            "shop" -> dataDao.getShops((it as ShopRoadEntity).name).map { shops ->
                val list = ArrayList<BaseModel>()
                for (shop in shops) {
                    list.add(dataMapper.toShop(shop))
                }
                list
            }
            "tent" -> dataDao.getTentsByRoad((it as TentRoadEntity).name).map { tents ->
                val list = ArrayList<BaseModel>()
                for (tent in tents) {
                    list.add(dataMapper.toTent(tent))
                }
                list
            }
            "tire" -> dataDao.getTireServicesByRoad((it as RenleToRoadEntity).name).map { services ->
                val list = ArrayList<BaseModel>()
                for (service in services) {
                    list.add(dataMapper.toRenleTo(service))
                }
                list
            }
            "wash" -> dataDao.getWashes((it as WashRoadEntity).name).map { washes ->
                val list = ArrayList<BaseModel>()
                for (wash in washes) {
                    list.add(dataMapper.toWash(wash))
                }
                list
            }
            "store" -> dataDao.getStores((it as StoreRoadEntity).name).map { stores ->
                val list = ArrayList<BaseModel>()
                for (store in stores) {
                    list.add(dataMapper.toStore(store))
                }
                list
            }
            "alignment" -> dataDao.getAlignmentsByRoad((it as SortedItemEntity).name).map { alignments ->
                val list = ArrayList<BaseModel>()
                for (alignment in alignments) {
                    list.add(dataMapper.toAlignment(alignment))
                }
                list
            }
            else -> throw Error("wrong category $category")
        }
    }

    private fun loadDataFromRemote(category: String, callback: ResultCallback, queryParam: String?) {
        // Pipeline steps: fetch and store the roads, sort them into resultRoads, fetch and store
        // the category's objects, then sort them and cache them per road before the callback. The
        // value produced by the first map is discarded, because loadFromApi only needs the
        // category and query.
        Single.just(category)
            .flatMap { loadRoadsFromRemote(category, queryParam, it) }
            .map { roads ->
                resultRoads = roads.roads
                // Sorts the response's own list in place by name, then keeps it as resultRoads.
                resultRoads.sortBy { it.name }
                resultRoads
            }
            .flatMap { loadFromApi(category, queryParam) }
            .flatMapObservable { Observable.fromArray<ArrayList<out BaseModel>>(it) }
            .map { sortAndCacheList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<BaseModel>> {
                private var disposable: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    loadDisposable = d
                }

                override fun onNext(t: ArrayList<BaseModel>) {}

                override fun onComplete() {
                    // Remote results are delivered without applying filterType.
                    callback.onResult(resultRoads, resultHashMap)
                    disposeSubscription(disposable)
                }

                override fun onError(e: Throwable) {
                    // Unlike the local path, errors reach the callback unchanged.
                    callback.onError(e)
                    disposeSubscription(disposable)
                }
            })
    }

    private fun loadRoadsFromRemote(category: String, queryParam: String?, it: String): Single<Roads> {
        // Here `it` is the same category string.
        Log.e(tag, "loadDataFromRemote $category")
        return when (it) {
            "tire_new" -> rxSingle { ktorApi.fetchNewTireRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        // Each branch bridges a suspend call with rxSingle and unwraps the Result
                        // with getOrThrow, so a failure becomes onError. It inserts the roads into
                        // the DAO one at a time and passes the Roads object on unchanged.
                        dataDao.insertNewTireRoad(dataMapper.toNewTireRoadEntity(road))
                    }
                    roads
                }
            "parking" -> rxSingle { ktorApi.fetchRoads(queryParam) }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        // Only the parking road request forwards queryParam.
                        dataDao.insertParkingRoad(dataMapper.toParkingRoadEntity(road))
                    }
                    roads
                }
            "fuel" -> Single.just(Roads(ArrayList()))
            "shop" -> rxSingle { ktorApi.fetchRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertShopRoad(dataMapper.toShopRoadEntity(road))
                    }
                    roads
                }
            "tent" -> rxSingle { ktorApi.fetchTentRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertTentRoad(dataMapper.toTentRoadEntity(road))
                    }
                    roads
                }
            "tire" -> rxSingle { ktorApi.loadRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertRenleToRoad(dataMapper.toRenleToRoadEntity(road))
                    }
                    roads
                }
            "wash" -> rxSingle { ktorApi.fetchWashRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertWashRoad(dataMapper.toWashRoadEntity(road))
                    }
                    roads
                }
            "store" -> rxSingle { ktorApi.storeRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertStoreRoad(dataMapper.toStoreRoadEntity(road))
                    }
                    roads
                }
            "inspection" -> rxSingle { ktorApi.fetchInspectionRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        // Inspection roads use the same mapper and insert as the "tire" roads.
                        dataDao.insertRenleToRoad(dataMapper.toRenleToRoadEntity(road))
                    }
                    roads
                }
            "alignment" -> rxSingle { ktorApi.getRoads() }
                .map { result -> result.getOrThrow() }
                .map { roads ->
                    for (road in roads.roads) {
                        dataDao.insertAlignmentRoad(dataMapper.toAlignmentRoadEntity(road))
                    }
                    roads
                }
            else -> throw Throwable("wrong category $it")
        }
    }

    private fun loadFromApi(category: String, queryParam: String?): Single<out ArrayList<out BaseModel>?> {
        Log.e(tag, "flatMapSingle getFromApi $category")
        // This runs when the remote pipeline reaches it, not when loadCategory is called. The
        // driver id comes only from the DAO status; a missing status gives an empty id string, and
        // the preference fallback of loadDriverService is not used.
        val status = dataDao.getStatus()
        val driverId = (status?.driverId ?: "").toString()
        // The from* helpers store the objects and return the response's list, which can be null.
        // RxJava 2 rejects a null from map, so such a response ends the load with onError.
        return when (category) {
            "tire_new" -> rxSingle { ktorApi.loadTires(driverId) }
                .map { it.getOrThrow() }
                .map { fromTires(it) }
            "parking" -> rxSingle { ktorApi.fetchParkingData(driverId, queryParam) }
                .map { it.getOrThrow() }
                .map { fromParking(it) }
            "shop" -> rxSingle { ktorApi.fetchShopData(driverId) }
                .map { it.getOrThrow() }
                .map { fromShop(it) }
            "tent" -> rxSingle { ktorApi.fetchDriverRoads(driverId) }
                .map { it.getOrThrow() }
                .map { fromTent(it) }
            "tire" -> rxSingle { ktorApi.loadRenleTo(driverId) }
                .map { it.getOrThrow() }
                .map { fromRenleTo(it) }
            "wash" -> rxSingle { ktorApi.fetchDriverWashList(driverId) }
                .map { it.getOrThrow() }
                .map { fromWash(it) }
            "store" -> rxSingle { ktorApi.fetchStoreData(driverId) }
                .map { it.getOrThrow() }
                .map { fromStore(it) }
            "inspection" -> rxSingle { ktorApi.fetchInspection(driverId) }
                .map { it.getOrThrow() }
                .map { fromTechInspection(it) }
            "alignment" -> rxSingle { ktorApi.fetchAlignments(driverId) }
                .map { it.getOrThrow() }
                .map { fromAlignments(it) }
            else -> throw Throwable("wrong category $category")
        }
    }

    private fun loadFuelStations(callback: ResultCallback) {
        // This status read runs on the thread that called loadCategory.
        val status = dataDao.getStatus()
        val driverId = (status?.driverId ?: "").toString()
        // Both conversion maps come after the first observeOn, so converting the stations and
        // rebuilding the cache happen on the main thread.
        apiService.getFuelStations(driverId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<List<FuelStation>> { fromFuelStations(it) }
            .map { filterByRoadName("fuel", it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<BaseModel>> {
                override fun onSubscribe(d: Disposable) { loadDisposable = d }
                override fun onSuccess(t: ArrayList<BaseModel>) {
                    // The emitted list is not used. The roads are an empty list, and the stations
                    // reach the callback only through the cache under the key "fuel", or as a
                    // fresh empty map when there were none.
                    callback.onResult(ArrayList(), resultHashMap)
                }
                override fun onError(e: Throwable) { callback.onError(e) }
            })
    }

    private fun loadMailPoints(callback: ResultCallback) {
        val status = dataDao.getStatus()
        val driverId = (status?.driverId ?: "").toString()
        // Fetches the mail points, stores them via dataMapperMailPoints, then caches all of them
        // under the key "mail".
        rxSingle { ktorApi.fetchDriverMailpoints(driverId) }
            .map { it.getOrThrow() }
            .map { dataMapperMailPoints(it) }
            .map { filterByRoadName("mail", it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<BaseModel>> {
                override fun onSubscribe(d: Disposable) { loadDisposable = d }
                override fun onSuccess(t: ArrayList<BaseModel>) {
                    callback.onResult(ArrayList(), resultHashMap)
                }
                override fun onError(e: Throwable) {
                    // The cause is discarded, and the callback gets a generic Throwable instead.
                    val error = Throwable("ListRepository.loadDataFromLocal ended with unknown Error")
                    callback.onError(error)
                }
            })
    }

    /**
     * Groups items by roadPartSorting, visits the groups in ascending key order, and sorts each
     * group by km's toInt() value. For example, (part 1, km 10), (part 2, km 5), (part 1, km 3)
     * become (1, 3), (1, 10), (2, 5). sortedWith is stable, so items with equal keys keep their
     * input order.
     */
    private fun sortRoadParts(list: List<BaseModel>): ArrayList<BaseModel> {
        val sortedList = arrayListOf<BaseModel>()
        list.groupBy { it.roadPartSorting }
            .toSortedMap(compareBy { it })
            .forEach { (_, list) ->
                sortedList.addAll(list.sortedWith(compareBy<BaseModel>({ it.roadPartSorting }, { it.km.toInt() })))
            }

        Log.e(tag, "sortedList ${sortedList.size}")
        if (sortedList.isNotEmpty()) {
            // Each list here comes from one road's query, so the first element's road names the
            // whole list. An empty list, or a null road, leaves the cache untouched.
            val road = sortedList[0].road
            if (road != null) {
                cacheRoadList(road, sortedList)
            }
        }
        return sortedList
    }

    /**
     * Uses the same ordering as sortRoadParts. Each road in resultRoads then gets its own filtered
     * slice of the combined list. For example, roads [A, B] and objects on A, A, B give A with 2
     * objects and B with 1. A road with no objects gets an empty entry as long as the combined
     * list is not empty. The work grows with roads times objects.
     */
    private fun sortAndCacheList(it: List<BaseModel>): ArrayList<BaseModel> {
        val sortedList = arrayListOf<BaseModel>()
        it.groupBy { model -> model.roadPartSorting }
            .toSortedMap(compareBy { key -> key })
            .forEach { (_, list) ->
                sortedList.addAll(list.sortedWith(compareBy<BaseModel>({ model -> model.roadPartSorting }, { model -> model.km.toInt() })))
            }

        Log.e(tag, "sortedList ${sortedList.size}")
        if (resultRoads.isNotEmpty()) {
            for (index in 0 until resultRoads.size) {
                cacheRoadModels(resultRoads[index].name, roadObjects = sortedList)
            }
            return sortedList
        }
        // With no roads, the cache is replaced by a new empty map instead of cleared, so the
        // callback receives a different instance.
        resultHashMap = ConcurrentHashMap()
        return sortedList
    }

    /**
     * Keeps every input item. It clears resultRoads and the cache, orders the items the same way
     * as sortRoadParts, and stores the whole list under roadName, which is "mail" or "fuel" here.
     */
    private fun filterByRoadName(
        roadName: String,
        inputList: List<BaseModel>,
    ): ArrayList<BaseModel> {

        val result = arrayListOf<BaseModel>()
        Log.i(tag, "pointsResult(roadName: $roadName, inputList: $inputList)")
        if (this::resultRoads.isInitialized && this::resultHashMap.isInitialized) { resultRoads.clear(); resultHashMap.clear() }

        inputList.groupBy { it.roadPartSorting }
            .toSortedMap(compareBy { it })
            .forEach { (_, list) -> result.addAll(list.sortedWith(compareBy<BaseModel>({ it.roadPartSorting }, { it.km.toInt() }))) }

        if (result.isNotEmpty()) {
            cacheRoadList(roadName, result)
        } else {
            // Empty input leaves a new empty map, not the instance that earlier callbacks
            // received.
            resultHashMap = ConcurrentHashMap()
        }
        return result
    }

    private fun cacheRoadList(roadName: String, list: ArrayList<BaseModel>) {
        // All three branches store a copy of the list under roadName when it is non-empty. They
        // differ on empty input. A key that already exists is left mapped to its now-cleared list.
        // An absent key stays absent.
        when {
            !this::resultHashMap.isInitialized -> {
                resultHashMap = ConcurrentHashMap()
                if (list.isNotEmpty()) {
                    val gRoadList = list

                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }

            resultHashMap.containsKey(roadName) -> {
                // Clearing in place also empties the list for any earlier holder of that instance,
                // before the new copy replaces it.
                resultHashMap[roadName]?.clear()

                if (list.isNotEmpty()) {
                    val gRoadList = list

                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }

            !resultHashMap.containsKey(roadName) -> {

                if (list.isNotEmpty()) {
                    val gRoadList = list

                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }
        }
    }

    private fun cacheRoadModels(roadName: String, roadObjects: ArrayList<BaseModel>) {

        // Follows the same branch rules as cacheRoadList, but keeps only objects whose road equals
        // roadName. For example, if roadObjects holds objects only for road A, caching road B
        // stores an empty list under B.
        when {
            !this::resultHashMap.isInitialized -> {
                resultHashMap = ConcurrentHashMap()
                if (roadObjects.isNotEmpty()) {
                    val gRoadList = roadObjects.filter { it.road == roadName }
                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }

            resultHashMap.containsKey(roadName) -> {
                resultHashMap[roadName]?.clear()

                if (roadObjects.isNotEmpty()) {
                    val gRoadList = roadObjects.filter { it.road == roadName }

                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }

            !resultHashMap.containsKey(roadName) -> {
                if (roadObjects.isNotEmpty()) {
                    val gRoadList = roadObjects.filter { it.road == roadName }

                    resultHashMap[roadName] = CopyOnWriteArrayList(gRoadList)
                }
            }
        }
    }

    private fun disposeSubscription(c: Disposable?) {

        // A null or already disposed subscription is ignored.
        if (c != null && !c.isDisposed) {
            c.dispose()
        }
    }

    private fun fallbackOnError(error: Throwable): Single<DriverServiceWrappper> {
        // printStackTrace writes the trace to standard error. The Single then succeeds with null
        // data, so subscribers never see the failure.
        println("Get Service description: ${error.printStackTrace()}")
        return rxSingle { DriverServiceWrappper(data = null) }
    }

    /**
     * In the remote and unfiltered local paths, onResult receives the repository's own list and
     * map. A later loadCategory clears or replaces them.
     */
    interface ResultCallback {
        fun onResult(roads: ArrayList<Road>, result: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>)
        fun onError(error: Throwable)
    }

    private fun withDefaultResponse(it: DriverServiceWrappper) =
        when (it.data != null) {
            true -> it
            false -> DriverServiceWrappper(
                data = DriverServiceResponse(
                    2,
                    "Покажите QR-код сотруднику"
                )
            )
        }

    /**
     * Converts numeric ids and coordinates to strings and a null description to an empty string.
     * The price list becomes a map from petroleum name to price, and a repeated name keeps the
     * last price. A null station list gives null, and unlike the other converters nothing is
     * written to the DAO.
     */
    private fun fromFuelStations(it: FuelStationsResponse): List<FuelStation>? =
        it.result.data.stations?.map {

            FuelStation(
                id = it.stationId.toString(),
                name = it.stationName,
                address = it.address,
                latitude = it.latitude.toString(),
                longitude = it.longitude.toString(),
                favoriteType = it.typeFavorite,
                limit = it.limitsAmount,
                prices = it.prices.associate { price -> price.petroleumName to price.price },
                description = it.description ?: ""
            )
        }

    private fun dataMapperMailPoints(it: MailPointData): List<MailPoint> {
        // The mapped entities are inserted into the DAO, but the original models are returned for
        // caching.
        val list = it.mailPoints.map {
            dataMapper.toMailPointEntity(it)
        }
        Log.i(tag, "mailPointEntityList $list")
        dataDao.insertMailPoints(ArrayList(list))
        return it.mailPoints
    }

    private fun fromParking(it: ParkingData): ArrayList<Parking>? {
        // The same pattern as the converters that follow: map the response to entities, insert
        // them in one batch, and return the response's list unchanged. A null list inserts an
        // empty batch and returns null.
        val parkingList = it.parkings?.map {
            dataMapper.toParkingEntity(it)
        } ?: emptyList()

        Log.e(tag, "parkingList $parkingList")

        dataDao.insertParkings(ArrayList(parkingList))

        return it.parkings
    }

    private fun fromShop(it: ShopData): ArrayList<Shop>? {
        val shopList = it.shops?.map {
            dataMapper.toShopEntity(it)
        } ?: emptyList()
        Log.e(tag, "shopEntityList $shopList")

        dataDao.insertShops(ArrayList(shopList))

        return it.shops
    }

    private fun fromTent(it: TentData): ArrayList<Tent>? {
        // Tents are read from the response's tentrepairs field.
        val tentList = it.tentrepairs?.map {
            dataMapper.toTentEntity(it)
        } ?: emptyList()
        Log.e(tag, "tentEntityList $tentList")

        dataDao.insertTents(ArrayList(tentList))

        return it.tentrepairs
    }

    private fun fromTires(it: TiresData): ArrayList<Tires>? {
        val tireList = it.tires?.map {
            dataMapper.toTiresEntity(it)
        } ?: emptyList()
        Log.e(tag, "tireEntityList $tireList")

        dataDao.insertTires(ArrayList(tireList))

        return it.tires
    }

    private fun fromAlignments(it: AlignmentsData): ArrayList<Aligment>? {
        val alignmentList = it.alignments?.map {
            dataMapper.toAlignmentEntity(it)
        } ?: emptyList()

        Log.e(tag, "alignmentEntityList $alignmentList")

        dataDao.insertAlignments(ArrayList(alignmentList))

        return it.alignments
    }

    private fun fromWash(it: WashData): ArrayList<Wash>? {
        // Washes are read from the response's washs field.
        val washList = it.washs?.map {
            dataMapper.toWashEntity(it)
        } ?: emptyList()

        Log.e(tag, "washEntityList $washList")

        dataDao.insertWashes(ArrayList(washList))

        return it.washs
    }

    private fun fromRenleTo(it: RenleToData): ArrayList<RenleTo>? {
        // Tire services are read from the response's tireServices field and stored with
        // insertTireServices.
        val renleToList = it.tireServices?.map {
            dataMapper.toRenleToEntity(it)
        } ?: emptyList()

        dataDao.insertTireServices(ArrayList(renleToList))

        return it.tireServices
    }

    private fun fromStore(it: StoreData): ArrayList<Store>? {
        val storeList = it.stores?.map {
            dataMapper.toStoreEntity(it)
        } ?: emptyList()

        Log.e(tag, "storeEntityList $storeList")

        dataDao.insertStores(ArrayList(storeList))

        return it.stores
    }

    private fun fromTechInspection(it: TechInspectionData): ArrayList<TechInspection>? {
        // Tech inspections are stored with insertTechInspections. Inspection roads, by contrast,
        // go into the same road table as "tire".
        val techInspectionList = it.techInspections?.map {
            dataMapper.toTechInspectionEntity(it)
        } ?: emptyList()

        dataDao.insertTechInspections(ArrayList(techInspectionList))

        return it.techInspections
    }

    private companion object {
        /**
         * All log calls in the class share this tag, which is the class's simple name.
         */
        private val tag: String = RoadRepository::class.java.simpleName
    }

}
