/*
 * Serves mail points, tire services, washes, parkings, shops and tents to callers as RxJava
 * streams, choosing between network and local database once, when each public getter is called.
 * Online, a getter fetches through ApiService. Most getters then write the result through RoadDao
 * as entities built by EntityMapper, and emit the API objects. An error in the fetch or the save
 * switches to a private fallback that reads the same table. Offline, the getter reads the table
 * directly and maps each entity back to its API model. The DAO is the only state the two paths
 * share.
 */
package repository

import android.content.Context
import app.api.ApiService
import app.dao.RoadDao
import app.mapper.EntityMapper
import app.model.ParkingEntity
import app.model.ShopEntity
import app.model.TentEntity
import app.model.RenleToEntity
import app.model.WashEntity
import app.model.MailPointEntity
import app.util.AppUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.ShopData
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.TentData
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.data.api.model.WashDataClient

// Loads data from the API when online and caches it in the local database;
// falls back to the cached data when offline or when the request fails.
class DataRepository(
    private val apiService: ApiService,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao,
    private val context: Context
) {

    /**
     * The network Single is turned into a Flowable so both branches share one return type. The
     * save runs inside map, before onErrorResumeNext, so a failing insert falls back to the cache
     * just like a failed request.
     */
    fun getMailPoints(token: String): Flowable<List<MailPoint>> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchMailPoints(token)
                .map(::saveMailPoints)
                .toFlowable()
                .onErrorResumeNext(::fallbackSingleCache)
        } else {
            dataDao.observeMailPoints()
                .map(::identityListN)
                .map(::convertQListToDomainP)
        }
    }


    /**
     * Online, the response is only unwrapped and not written here. Within this class, only
     * saveTireServices writes the tire service table that the offline branch and
     * fallbackMailPoints read.
     */
    fun getTireServices(token: String): Single<List<RenleTo>> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchTireServices(token)
                .map(::extractTireServices)
                .onErrorResumeNext(::fallbackMailPoints)
        } else {
            dataDao.getTireServices()
                .map(::identityListL)
                .map(::convertJListToDomainN)
        }
    }

    /**
     * For example, a response with three washes inserts three WashEntity rows and emits the same
     * three API objects. If washs is null, an empty list is inserted and the map yields null.
     * RxJava rejects a null result with an error, which lands in fallbackWashes.
     */
    fun getWashes(token: String): Single<out List<Wash>?> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchWashes(token)
                .map(::saveWashes)
                .onErrorResumeNext(::fallbackWashes)
        } else {
            dataDao.getAll()
                .map(::identityListT)
                .map(::convertPListToDomain)
        }
    }

    /**
     * Same shape as getWashes, except that the offline branch prints the entities to standard
     * output before converting them.
     */
    fun getParkings(token: String): Single<out List<Parking>?> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchParkings(token)
                .map(::saveParkings)
                .onErrorResumeNext(::fallbackParkings)
        } else {
            dataDao.getParkings()
                .map(::logAndConvertTList)
        }
    }

    /**
     * Online, the UnionData from the API is emitted as received, after its shops are cached.
     * Offline or on failure, a new UnionData is built whose only field set here is shops, and id
     * is not used in that read.
     */
    fun getUnionData(token: String, id: Int): Single<UnionData> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchUnionData(token, id)
                .map(::saveShops)
                .onErrorResumeNext(::fallbackUnionData)
        } else {
            dataDao.getShops()
                .map(::identityListG1)
                .map(::buildUnionData)
        }
    }

    /**
     * Shops share one table with getUnionData, so an online call to either getter fills the cache
     * that the other reads offline.
     */
    fun getShops(token: String, id: Int): Single<List<Shop>> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchShops(token)
                .map(::saveAndGetShops)
                .onErrorResumeNext(::fallbackShops)
        } else {
            dataDao.getShops()
                .map(::identityListG2)
                .map(::convertBListToDomain)
        }
    }

    /**
     * Tent rows come from the response's tentrepairs list. A null list stores nothing, and its
     * null result ends in fallbackTents as described for getWashes.
     */
    fun getTents(token: String): Single<out List<Tent>?> {
        return if (AppUtils.isOnline(context)) {
            apiService.fetchTents(token)
                .map(::saveTents)
                .onErrorResumeNext(::fallbackTents)
        } else {
            dataDao.getTents()
                .map(::identityListT1)
                .map(::convertGListToDomain)
        }
    }

    /**
     * Returns its argument unchanged. It and the similar identity helpers below only pass the DAO
     * list through to the converter in each chain.
     */
    private fun <T> identityList(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListN(list: List<T>): List<T> {
        return list
    }

    fun discardList(list: List<Any?>) {
    }

    private fun <T> identityListL(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListL1(list: List<T>): List<T> {
        return list
    }

    /**
     * A null tireServices becomes an empty list, so the Single still emits a value.
     */
    private fun extractTireServices(data: RenleToData): List<RenleTo> {
        return data.tireServices.orEmpty()
    }

    private fun <T> identityListT(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListT1(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListY(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListG1(list: List<T>): List<T> {
        return list
    }

    private fun <T> identityListG2(list: List<T>): List<T> {
        return list
    }

    /**
     * Converts each entity with EntityMapper in order and copies the results into a new ArrayList.
     * The caller therefore gets a list separate from the one the DAO returned.
     */
    private fun convertJListToDomain(it: List<RenleToEntity>): ArrayList<RenleTo> {
        return ArrayList(it.map { dataMapper.fromRenleToEntity(it) })
    }

    private fun convertJListToDomainN(it: List<RenleToEntity>): ArrayList<RenleTo> {
        return ArrayList(it.map { dataMapper.fromRenleToEntity(it) })
    }

    private fun convertQListToDomain(it: List<MailPointEntity>): ArrayList<MailPoint> {
        return ArrayList(it.map { dataMapper.fromMailPointEntity(it) })
    }

    private fun convertQListToDomainP(it: List<MailPointEntity>): ArrayList<MailPoint> {
        return ArrayList(it.map { dataMapper.fromMailPointEntity(it) })
    }

    private fun convertPListToDomain(it: List<WashEntity>): ArrayList<Wash> {
        return ArrayList(it.map { dataMapper.fromWashEntity(it) })
    }

    private fun convertTListToDomain(it: List<ParkingEntity>): ArrayList<Parking> {
        return ArrayList(it.map { dataMapper.fromParkingEntity(it) })
    }

    /**
     * Prints the whole entity list with println, then converts it. The offline branch of
     * getParkings uses it as its only mapping step.
     */
    private fun logAndConvertTList(foundParkings: List<ParkingEntity>): ArrayList<Parking> {
        println("Found this " + foundParkings)
        return ArrayList(foundParkings.map { dataMapper.fromParkingEntity(it) })
    }

    private fun convertBListToDomain(it: List<ShopEntity>): List<Shop> {
        return ArrayList(it.map { dataMapper.fromShopEntity(it) })
    }

    private fun convertBListToDomainN(it: List<ShopEntity>): ArrayList<Shop> {
        return ArrayList(it.map { dataMapper.fromShopEntity(it) })
    }

    /**
     * Builds a UnionData with its no-argument constructor and sets only shops. fallbackUnionData
     * uses this method, while buildUnionData does the same work for the offline branch.
     */
    private fun buildUnionDataN(entities: List<ShopEntity>): UnionData {
        val unionData = UnionData()
        unionData.shops = ArrayList(entities.map { dataMapper.fromShopEntity(it) })
        return unionData
    }

    private fun convertGListToDomain(it: List<TentEntity>): ArrayList<Tent> {
        return ArrayList(it.map { dataMapper.fromTentEntity(it) })
    }

    /**
     * Writes every mail point as an entity, then returns the API list itself, not the stored
     * entities.
     */
    private fun saveMailPoints(data: MailPointData): List<MailPoint> {
        dataDao.insertMailPoints(ArrayList(data.mailPoints.map { dataMapper.toMailPointEntity(it) }))
        return data.mailPoints
    }

    /**
     * Error handler for getTireServices. It ignores the Throwable and reads tire services from the
     * cache instead.
     */
    private fun fallbackMailPoints(error: Throwable): SingleSource<List<RenleTo>> {
        return dataDao.getTireServices()
            .map(::identityListL1)
            .map(::convertJListToDomain)
    }

    /**
     * Error handler for getMailPoints. The Throwable is dropped and the DAO's mail point Flowable
     * replaces the failed network stream, so the caller gets cached rows instead of the network
     * error.
     */
    private fun fallbackSingleCache(error: Throwable): Flowable<List<MailPoint>> {
        return dataDao.observeMailPoints()
            .map(::identityList)
            .map(::convertQListToDomain)
    }

    /**
     * Converts each tire service to an entity and inserts them all in one DAO call.
     */
    fun saveTireServices(tireServices: List<RenleTo>) {
        dataDao.insertTireServices(ArrayList(tireServices.map { dataMapper.toRenleToEntity(it) }.toMutableList()))
    }

    private fun saveWashes(data: WashDataClient): List<Wash>? {
        dataDao.insertWashes(ArrayList(data.washs.orEmpty().map { dataMapper.toWashEntity(it) }))
        return data.washs
    }

    private fun fallbackWashes(error: Throwable): SingleSource<List<Wash>> {
        return dataDao.getAll()
            .map(::identityListY)
            .map(::convertPListToDomain)
    }

    /**
     * Works like saveWashes: a null parkings list inserts an empty list and returns null.
     */
    private fun saveParkings(data: ParkingData): List<Parking>? {
        dataDao.insertParkings(ArrayList(data.parkings.orEmpty().map { dataMapper.toParkingEntity(it) }))
        return data.parkings
    }

    private fun fallbackParkings(error: Throwable): SingleSource<List<Parking>> {
        return dataDao.getParkings()
            .map(::logAndReturnList)
            .map(::convertTListToDomain)
    }

    /**
     * Prints and returns the same list, and convertTListToDomain then maps it. Together they
     * repeat the work of logAndConvertTList in the offline branch.
     */
    private fun logAndReturnList(foundParkings: List<ParkingEntity>): List<ParkingEntity> {
        println("Found this " + foundParkings.toString())
        return foundParkings
    }

    private fun saveTents(data: TentData): List<Tent>? {
        dataDao.insertTents(ArrayList(data.tentrepairs.orEmpty().map { dataMapper.toTentEntity(it) }))
        return data.tentrepairs
    }

    private fun fallbackTents(error: Throwable): SingleSource<List<Tent>> {
        return dataDao.getTents()
            .map(::identityListT1)
            .map(::convertGListToDomain)
    }

    private fun buildUnionData(entities: List<ShopEntity>): UnionData {
        val unionData = UnionData()
        unionData.shops = ArrayList(entities.map { dataMapper.fromShopEntity(it) })
        return unionData
    }

    /**
     * Caches the shops from a union response; a null shops list inserts an empty list. The
     * UnionData is then returned unchanged.
     */
    private fun saveShops(data: UnionData): UnionData {
        dataDao.insertShops(ArrayList(data.shops.orEmpty().map { dataMapper.toShopEntity(it) }))
        return data
    }

    /**
     * Unlike saveWashes, orEmpty on the return keeps the emitted value non-null. A response
     * without shops therefore emits an empty list rather than falling back to the cache.
     */
    private fun saveAndGetShops(data: ShopData): List<Shop> {
        dataDao.insertShops(ArrayList(data.shops.orEmpty().map { dataMapper.toShopEntity(it) }))
        return data.shops.orEmpty()
    }

    private fun fallbackUnionData(error: Throwable): SingleSource<UnionData> {
        return dataDao.getShops()
            .map(::identityListG1)
            .map(::buildUnionDataN)
    }

    /**
     * Error handler for getShops. It performs the same DAO read and conversion as the offline
     * branch.
     */
    private fun fallbackShops(error: Throwable): SingleSource<List<Shop>> {
        return dataDao.getShops()
            .map(::identityListG2)
            .map(::convertBListToDomainN)
    }
}
