/*
 * Implements RoadDao over a RoomDatabase for roadside places (parkings, shops, stores, tents,
 * tires, washes, alignments, renleto rows, mail points), their road lists, user rows and several
 * text caches. Each public method passes a lambda to performBlocking, RxRoom.createSingle or
 * RxRoom.createFlowable. That lambda calls one private companion helper, which prepares the SQL on
 * the SQLiteConnection it is given, binds arguments from index 1, steps through the rows and
 * closes the statement in finally. Whole-entity writes go through the EntityInsertAdapter fields
 * of the instance, which the static helpers reach through their dao parameter. List readers return
 * an empty list when nothing matches, and single-row readers return null.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.EntityInsertAdapter
import io.reactivex.Flowable
import io.reactivex.Single
import app.model.AligmentsEntity
import app.model.CompanyCacheEntity
import app.model.FavouritePointsEntity
import app.model.HistoryCacheEntity
import app.model.MailPointEntity
import app.model.MailPointRoadEntity
import app.model.ParkingEntity
import app.model.ParkingRoadEntity
import app.model.RoadItem
import app.model.ReviewCache
import app.model.ShopEntity
import app.model.ShopRoadEntity
import app.model.SortedItemEntity
import app.model.StoreEntity
import app.model.StoreRoadEntity
import app.model.TechInspectionEntity
import app.model.TentEntity
import app.model.TentRoadEntity
import app.model.RenleToEntity
import app.model.RenleToRoadEntity
import app.model.TiresEntity
import app.model.UserCacheEntity
import app.model.UserModelEntity
import app.model.WashEntity
import app.model.WashRoadEntity

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Implements RoadDao by running fixed SQL strings against db. Every write hands a lambda to performBlocking
 * with the flags false, true. Every one-shot read passes true, false, whether it goes through
 * performBlocking or RxRoom.createSingle. New methods should keep the same flag pattern as their kind. Each lambda
 * calls one companion helper that owns the statement for that query.
 */
class RoadDaoImpl(private val db: RoomDatabase) : RoadDao {
    /**
     * Each adapter is built once, when the DAO is constructed, and reused for every insert call
     * rather than recreated per call. The companion helpers are static, so they take the DAO as a
     * parameter and read these private fields through it; Kotlin allows that because the companion
     * is nested in the class. This one serves insertParkings, whose rows getParkings,
     * getParkingById and getParkingsByRoad later map back into ParkingEntity.
     */
    private val parkingInsertionAdapter: EntityInsertAdapter<ParkingEntity> = ParkingInsertAdapter()
    /**
     * Wired to insertTireServices, so the public method name and the entity name differ.
     * RenleToEntity is also what getTireServices, getRenleToById and getTireServicesByRoad return,
     * each through the same 24-field mapping.
     */
    private val renleToInsertionAdapter: EntityInsertAdapter<RenleToEntity> = RenleToInserter()
    /**
     * Serves insertWashes. The read side builds WashEntity from 25 values, the 19 shared place
     * fields plus six wash service flags. A field added to WashEntity therefore needs matching
     * edits in getWashesTx, getWashByIdTx and getWashesByRoadTx.
     */
    private val washInsertionAdapter: EntityInsertAdapter<WashEntity> = WashInserter()
    /**
     * Serves insertTents. getTents, getTentById and getTentsByRoad map the rows back with the
     * 19-argument layout that shops, stores, tires and alignments also use.
     */
    private val tentInsertionAdapter: EntityInsertAdapter<TentEntity> = TentInserter()
    /**
     * Serves insertShops. Shops are read back three ways: all rows, one row by id, and rows
     * filtered by road. Each way has its own helper with the same column list.
     */
    private val shopInsertionAdapter: EntityInsertAdapter<ShopEntity> = ShopInserter()
    /**
     * Serves insertStores. Stores are read back by road or by id. This class has no reader that
     * returns every store row.
     */
    private val storeInsertionAdapter: EntityInsertAdapter<StoreEntity> = StoreInserter()
    /**
     * Serves insertTires, the only write path for TiresEntity here. Tires are read back one row at
     * a time by getTiresById.
     */
    private val tireInsertionAdapter: EntityInsertAdapter<TiresEntity> = TiresInserter()
    /**
     * Serves insertAlignments. After a row is stored, updateAlignmentFavorite can change its
     * favorit value by id without rewriting any other column.
     */
    private val alignmentInsertionAdapter: EntityInsertAdapter<AligmentsEntity> = AlignmentsInserter()
    /**
     * Serves insertFavouritePoints. deleteFavouritePoints empties the table in its own
     * performBlocking call, so clearing and then refilling takes two separate transactions. A read
     * that runs between them sees an empty table.
     */
    private val favouritePointInsertionAdapter:
        EntityInsertAdapter<FavouritePointsEntity> = FavouritePointsInserter()
    /**
     * Serves insertUser. The user table is read in full by getUsers and as a single row by
     * getStatus and getNext. updateUser changes it by driverId, and deleteUsers empties it.
     */
    private val userInsertionAdapter: EntityInsertAdapter<UserModelEntity> = UserInsertAdapter()
    /**
     * Serves insertTechInspections, the only method in this class that touches
     * TechInspectionEntity. The whole batch goes in as one adapter call inside one transaction.
     */
    private val techInspectionInsertionAdapter:
        EntityInsertAdapter<TechInspectionEntity> = TechInspectionInsertAdapter()
    /**
     * Serves insertMailPoints. MailPointEntity is the type that observeMailPoints, both
     * getMailPoints overloads and the road-filtered reader build, each from the same 16 fields in
     * the same order.
     */
    private val mailPointInsertionAdapter: EntityInsertAdapter<MailPointEntity> = MailpointsInsertAdapter()
    /**
     * The road adapters take a single entity per call, not a list. The matching readers, such as
     * getWashRoads, map every road row from exactly three columns: id, name and sorting.
     */
    private val washRoadInsertionAdapter:
        EntityInsertAdapter<WashRoadEntity> = WashRoadInsertAdapter()
    /**
     * Serves insertTentRoad. getTentRoads has no ORDER BY, so rows come back in scan order. The
     * sorting column is returned as data for the caller to apply; this class does not sort on it.
     */
    private val tentRoadInsertionAdapter:
        EntityInsertAdapter<TentRoadEntity> = TentRoadInsertAdapter()
    /**
     * Serves insertShopRoad. Because each call inserts one item in its own performBlocking block,
     * a caller storing N shop roads opens N separate transactions.
     */
    private val shopRoadInsertionAdapter:
        EntityInsertAdapter<ShopRoadEntity> = ShopRoadInsertAdapter()
    /**
     * Serves insertStoreRoad. getStoreRoads reads the store_road table back into StoreRoadEntity.
     */
    private val storeRoadInsertionAdapter:
        EntityInsertAdapter<StoreRoadEntity> = StoreRoadInsertAdapter()
    /**
     * Serves insertParkingRoad. getParkingRoads maps the parking_road table back with its
     * three-column mapping.
     */
    private val parkingRoadInsertionAdapter:
        EntityInsertAdapter<ParkingRoadEntity> = ParkingRoadInsertAdapter()
    /**
     * Typed on MailPointRoadEntity, the same type getMailPointRoads builds from the id, name and
     * sorting columns of mailpoints_road.
     */
    private val mailPointRoadInsertionAdapter:
        EntityInsertAdapter<MailPointRoadEntity> = MailpointsRoadInsertAdapter()
    /**
     * Serves insertRenleToRoad. getRenleToRoads maps renleto_road rows back into
     * RenleToRoadEntity.
     */
    private val renleToRoadInsertionAdapter:
        EntityInsertAdapter<RenleToRoadEntity> = RenletoRoadInsertAdapter()
    /**
     * Typed on RoadItem rather than on a tire road entity, and called from insertNewTireRoad. No
     * reader in this class returns RoadItem, so tire roads are written here but not read through
     * this DAO.
     */
    private val tireRoadInsertionAdapter: EntityInsertAdapter<RoadItem> = TireRoadInsertAdapter()
    /**
     * Typed on SortedItemEntity, the same element type getAlignmentRoads builds from
     * alignment_road. Alignment roads therefore share the id, name and sorting shape of the other
     * road types without having a type of their own.
     */
    private val alignmentRoadInsertionAdapter: EntityInsertAdapter<SortedItemEntity>
    = AlignmentRoadInsertAdapter()
    /**
     * UserCacheEntity holds an Int id and a cache_user text value, as getClientCacheTx shows when
     * it rebuilds one from those two columns.
     */
    private val clientCacheInsertionAdapter:
        EntityInsertAdapter<UserCacheEntity> = ClientCacheInsertAdapter()
    /**
     * CompanyCacheEntity carries an Int id and the cache_company text. getCompanyCacheTx resolves
     * those two columns by name.
     */
    private val companyCacheInsertionAdapter:
        EntityInsertAdapter<CompanyCacheEntity> = CompanyCacheInsertAdapter()
    /**
     * ReviewCache pairs a driver_id with cache_reviews text. Unlike the client and company caches,
     * it is read back filtered by driver.
     */
    private val reviewsCacheInsertionAdapter:
        EntityInsertAdapter<ReviewCache> = ReviewsCacheInsertAdapter()
    /**
     * HistoryCacheEntity pairs a driver_id with cache_history text. getHistoryCache reads it back
     * for one driver at a time.
     */
    private val historyCacheInsertionAdapter:
        EntityInsertAdapter<HistoryCacheEntity> = HistoryCacheInsertAdapter()

    /**
     * Binds favorit first and id second, in the order of the two ? marks in the SQL. For id A7 and
     * favorit 1, the alignments row with id A7 gets favorit 1. An id that matches no row leaves
     * the table unchanged and raises nothing, because the helper never checks how many rows the
     * UPDATE changed.
     */
    override fun updateAlignmentFavorite(id: String, favorit: Int) {
        // The two flags pass isReadOnly false and inTransaction true. The UPDATE therefore runs as
        // a write inside a transaction that commits before performBlocking returns on the calling
        // thread.
        performBlocking(db, false, true) { _connection ->
                    updateAlignmentFavoriteTx("UPDATE alignments SET favorit= ? WHERE id= ?",
                            favorit, id, _connection)
                }
    }

    /**
     * Filters store rows by equality between the road column and the bound roadName. A road with
     * no stores gives an empty list, and the Single emits that list as a normal value rather than
     * failing. The SQL has no ORDER BY, so the order is whatever SQLite produces.
     */
    override fun getStores(roadName: String): Single<List<StoreEntity>> = RxRoom.createSingle(db, true,
            false) { _connection ->
                getStoresByRoadTx("SELECT * FROM store WHERE road = ?", roadName, _connection)
            }

    /**
     * Writes one RoadItem through tireRoadInsertionAdapter inside its own transaction. If the
     * adapter throws, the exception leaves performBlocking on the caller's thread and is not
     * swallowed here.
     */
    override fun insertNewTireRoad(tireRoadEntity: RoadItem) {
        performBlocking(db, false, true) { _connection ->
                    insertTireRoadTx(this@RoadDaoImpl, tireRoadEntity, _connection)
                }
    }

    /**
     * Hands the whole ArrayList to the adapter inside one transaction. If an insert throws partway
     * through, the transaction does not commit and none of this call's parkings are kept. An empty
     * list runs an empty transaction and stores nothing.
     */
    override fun insertParkings(parkingEntities: ArrayList<ParkingEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertParkingsTx(this@RoadDaoImpl, parkingEntities, _connection)
                }
    }

    /**
     * Looks up one tent by its text id. When no row matches, getTentByIdTx returns null. RxJava
     * does not allow null values in a Single, so a missing tent never arrives as an emitted item.
     */
    override fun getTentById(id: String): Single<TentEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getTentByIdTx("SELECT * FROM tent WHERE id =?", id, _connection)
            }

    /**
     * Reads one tires row by id with the same 19-field layout as tents and shops. If several rows
     * shared an id, only the first one SQLite returned would be mapped, because getTireByIdTx
     * steps once.
     */
    override fun getTiresById(id: String): Single<TiresEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getTireByIdTx("SELECT * FROM tires WHERE id =?", id, _connection)
            }

    /**
     * Stores the shop list as one batch inside a single write transaction, the same shape as
     * insertParkings and insertStores.
     */
    override fun insertShops(shopEntities: ArrayList<ShopEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertShopsTx(this@RoadDaoImpl, shopEntities, _connection)
                }
    }

    /**
     * Inserts a single ParkingRoadEntity. Calling it in a loop over several roads produces one
     * transaction per road, not one for the whole set.
     */
    override fun insertParkingRoad(parkingRoadEntity: ParkingRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertParkingRoadTx(this@RoadDaoImpl, parkingRoadEntity, _connection)
                }
    }

    /**
     * This overload filters by road; the overload with no parameters returns every shop. The two
     * map rows through identical 19-column code in getShopsByRoadTx and getShopsTx.
     */
    override fun getShops(roadName: String): Single<List<ShopEntity>> = RxRoom.createSingle(db,
            true, false) { _connection ->
                getShopsByRoadTx("SELECT * FROM shop WHERE road = ?", roadName, _connection)
            }

    /**
     * Filters wash rows by road. Each row becomes the full 25-field WashEntity, including the six
     * wash service flags that are read after favorit.
     */
    override fun getWashes(roadName: String): Single<List<WashEntity>> = RxRoom.createSingle(db, true,
            false) { _connection ->
                getWashesByRoadTx("SELECT * FROM wash WHERE road = ?", roadName, _connection)
            }

    /**
     * driverId is a String here and is bound as text, while getHistoryCacheTx reads driver_id back
     * with getLong. If a driver has several rows, only the first one stepped is returned.
     */
    override fun getHistoryCache(driverId: String): Single<HistoryCacheEntity> = RxRoom.createSingle(db, true,
            false) { _connection ->
                getHistoryCacheTx("SELECT * FROM history_cache WHERE driver_id = ?", driverId,
                        _connection)
            }

    /**
     * Reads one parking by id into the 33-field ParkingEntity. Nullable fields such as category
     * come back as null when their column holds NULL.
     */
    override fun getParkingById(id: String): Single<ParkingEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getParkingByIdTx("SELECT * FROM parking WHERE id =?", id, _connection)
            }

    /**
     * Despite the generic name, this returns every row of the wash table only. Its mapping matches
     * getWashes without the road filter.
     */
    override fun getAll(): Single<List<WashEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getWashesTx("SELECT * FROM wash", _connection)
            }

    /**
     * Reads client_cache with no filter. An empty table makes getClientCacheTx return null, which
     * a Single cannot emit, so no cached value is delivered.
     */
    override fun getClientCache(): Single<UserCacheEntity> = RxRoom.createSingle(db, true, false) { _connection ->
                getClientCacheTx("SELECT * FROM client_cache", _connection)
            }

    /**
     * Returns all renleto rows as a list, unfiltered and unordered.
     */
    override fun getTireServices(): Single<List<RenleToEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getTireServicesTx("SELECT * FROM renleto", _connection)
            }

    /**
     * Looks up a shop by its text id. getShopByIdTx maps at most the first matching row.
     */
    override fun getShopById(id: String): Single<ShopEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getShopByIdTx("SELECT * FROM shop WHERE id =?", id, _connection)
            }

    /**
     * Reads company_cache the same way getClientCache reads client_cache. There is no filter, and only
     * the first row the query yields becomes an entity.
     */
    override fun getCompanyCache(): Single<CompanyCacheEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getCompanyCacheTx("SELECT * FROM company_cache", _connection)
            }

    /**
     * The whole list goes to tentInsertionAdapter in one call inside a single performBlocking block.
     */
    override fun insertTents(tentEntities: ArrayList<TentEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertTentsTx(this@RoadDaoImpl, tentEntities, _connection)
                }
    }

    /**
     * Returns every shop_road row as ShopRoadEntity. The sorting value is mapped into each entity
     * but is not used to order the list.
     */
    override fun getShopRoads(): Single<List<ShopRoadEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getShopRoadsTx("SELECT * FROM shop_road", _connection)
            }

    /**
     * Returns every renleto_road row unordered.
     */
    override fun getRenleToRoads(): Single<List<RenleToRoadEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getRenleToRoadsTx("SELECT * FROM renleto_road", _connection)
            }

    /**
     * Returns the users directly instead of through Single, so the query has already run when this
     * returns. The cast to List<UserModelEntity> is checked only as List at run time; the element
     * type is not checked.
     */
    override fun getUsers(): List<UserModelEntity> {
        // true, false here means read-only and outside a transaction. The lambda runs on the
        // thread that called getUsers and blocks it until every row is mapped.
        return performBlocking(db, true, false) { _connection ->
                    getUsersTx("SELECT * FROM user", _connection)
                } as List<UserModelEntity>
    }

    /**
     * Inserts one TentRoadEntity in its own transaction. getTentRoads reads the tent_road table
     * back.
     */
    override fun insertTentRoad(tentRoadEntity: TentRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertTentRoadTx(this@RoadDaoImpl, tentRoadEntity, _connection)
                }
    }

    /**
     * Sends the alignments list to alignmentInsertionAdapter as one batch. Afterwards,
     * updateAlignmentFavorite can change the favorit column of any single stored row by id.
     */
    override fun insertAlignments(alignments: ArrayList<AligmentsEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertAlignmentsTx(this@RoadDaoImpl, alignments, _connection)
                }
    }

    /**
     * An inner SELECT * filters mailpoints on road, and an outer SELECT names 16 columns from that
     * result. The outer column order, id first and favorit last, is the contract between this SQL
     * and getWashSummariesByRoadTx. Editing the list here means editing the index constants there
     * too.
     */
    override fun getMailPoints(roadName: String): Single<List<MailPointEntity>> = RxRoom.createSingle(db,
            true, false) { _connection ->
                getWashSummariesByRoadTx("SELECT `id`, `name`, `address`, `phone`, `lattitude`, `longtitude`, `road`, `km`, `roadPart`, `roadPartSorting`, `lr`, `hint`, `uturn`, `ratingPoints`, `reviewsCount`, `favorit` FROM (SELECT * FROM mailpoints WHERE road = ? )",
                        roadName, _connection)
            }

    /**
     * Reads one alignment by id. updateAlignmentFavorite writes to the same table, so a read that
     * runs after that update's transaction commits sees the new favorit value.
     */
    override fun getAlignmentById(id: String): Single<AligmentsEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getAlignmentByIdTx("SELECT * FROM alignments WHERE id =?", id, _connection)
            }

    /**
     * Batch insert for store rows. They are read back by getStores for one road or by getStoreById
     * for one id.
     */
    override fun insertStores(storeEntities: ArrayList<StoreEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertStoresTx(this@RoadDaoImpl, storeEntities, _connection)
                }
    }

    /**
     * Inserts one RenleToRoadEntity through its dedicated adapter.
     */
    override fun insertRenleToRoad(renleToRoadEntity: RenleToRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertRenleToRoadTx(this@RoadDaoImpl, renleToRoadEntity, _connection)
                }
    }

    /**
     * Stores one SortedItemEntity through the alignment road adapter. getAlignmentRoads reads
     * every such row back, with no ordering.
     */
    override fun insertAlignmentRoad(alignmentRoadEntity: SortedItemEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertAlignmentRoadTx(this@RoadDaoImpl, alignmentRoadEntity, _connection)
                }
    }

    /**
     * Stores one UserCacheEntity. getClientCache reads client_cache back with no filter, so each stored
     * row is a candidate for what it returns.
     */
    override fun insertClientCache(clientCacheEntity: UserCacheEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertClientCacheTx(this@RoadDaoImpl, clientCacheEntity, _connection)
                }
    }

    /**
     * Inserts the mail point list in one transaction. observeMailPoints watches the mailpoints
     * table, so if the adapter writes there, its subscribers get a freshly built list after this
     * transaction commits.
     */
    override fun insertMailPoints(mailPointEntities: ArrayList<MailPointEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertMailPointsTx(this@RoadDaoImpl, mailPointEntities, _connection)
                }
    }

    /**
     * Stores one HistoryCacheEntity. getHistoryCache reads it back by driver_id.
     */
    override fun insertHistoryCache(historyCacheEntity: HistoryCacheEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertHistoryCacheTx(this@RoadDaoImpl, historyCacheEntity, _connection)
                }
    }

    /**
     * Reads the reviews cache for one driver, binding driverId as text. At most one row is mapped,
     * so further rows for the same driver are skipped.
     */
    override fun getReviewsCache(driverId: String): Single<ReviewCache> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getReviewsCacheTx("SELECT * FROM reviews_cache WHERE driver_id = ?", driverId,
                        _connection)
            }

    /**
     * Filters tents by road name. getTents, with no argument, returns every tent through a
     * separate but identical mapping.
     */
    override fun getTentsByRoad(roadName: String): Single<List<TentEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getTentsByRoadTx("SELECT * FROM tent WHERE road = ?", roadName, _connection)
            }

    /**
     * Inserts the favourite point list in one call. getFavouritePoints reads the rows back
     * synchronously, not through a Single.
     */
    override fun insertFavouritePoints(favouritePoints: ArrayList<FavouritePointsEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertFavouritePointsTx(this@RoadDaoImpl, favouritePoints, _connection)
                }
    }

    /**
     * The SQL string has a space after the placeholder, which SQLite ignores. The road filter
     * behaves exactly like the other by-road readers.
     */
    override fun getParkingsByRoad(roadName: String): Single<List<ParkingEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getParkingsByRoadTx("SELECT * FROM parking WHERE road = ? ", roadName, _connection)
            }

    /**
     * Inserts one ShopRoadEntity. getShopRoads reads the shop_road table back.
     */
    override fun insertShopRoad(shopRoadEntity: ShopRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertShopRoadTx(this@RoadDaoImpl, shopRoadEntity, _connection)
                }
    }

    /**
     * Inserts one WashRoadEntity. getWashRoads returns every wash_road row mapped to id, name and
     * sorting.
     */
    override fun insertWashRoad(washRoadEntity: WashRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertWashRoadTx(this@RoadDaoImpl, washRoadEntity, _connection)
                }
    }

    /**
     * Reads one wash by id. The six service flags are read with getLong and no null check, so they
     * are plain Int values in the entity.
     */
    override fun getWashById(id: String): Single<WashEntity> = RxRoom.createSingle(db, true, false) { _connection ->
                getWashByIdTx("SELECT * FROM wash WHERE id =?", id, _connection)
            }

    /**
     * Unlike the other reads, this goes through RxRoom.createFlowable with the table name mailpoints. That name
     * must stay equal to the table in the SQL, and any table added to the query would need adding
     * to the array as well.
     */
    override fun observeMailPoints(): Flowable<List<MailPointEntity>> = RxRoom.createFlowable(db, false, arrayOf("mailpoints"))
            { _connection ->
                getMailPointsFlowTx("SELECT * FROM mailpoints", _connection)
            }

    /**
     * Returns every mailpoints_road row. sorting is read with getLong and narrowed to Int.
     */
    override fun getMailPointRoads(): Single<List<MailPointRoadEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getMailPointRoadsTx("SELECT * FROM mailpoints_road", _connection)
            }

    /**
     * Inserts the tires list in one adapter call. getTiresById reads single rows back by id.
     */
    override fun insertTires(tires: ArrayList<TiresEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertTiresTx(this@RoadDaoImpl, tires, _connection)
                }
    }

    /**
     * Stores one CompanyCacheEntity. getCompanyCache returns the first row of that table with no filter.
     */
    override fun insertCompanyCache(companyCacheEntity: CompanyCacheEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertCompanyCacheTx(this@RoadDaoImpl, companyCacheEntity, _connection)
                }
    }

    /**
     * Reads every alignment_road row into SortedItemEntity, the type insertAlignmentRoad writes.
     */
    override fun getAlignmentRoads(): Single<List<SortedItemEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getAlignmentRoadsTx("SELECT * FROM alignment_road", _connection)
            }

    /**
     * The DELETE has no WHERE clause, so it removes every user row, not only the one getStatus
     * returns.
     */
    override fun deleteUsers() {
        // The DELETE runs in a write transaction, with the same flags as the inserts. An empty
        // user table makes it a no-op, not an error.
        performBlocking(db, false, true) { _connection ->
                    deleteUsersTx("DELETE FROM user", _connection)
                }
    }

    /**
     * Returns every parking row. The SQL matches getParkingsByRoad except for the WHERE clause,
     * and the two helpers keep identical column lists.
     */
    override fun getParkings(): Single<List<ParkingEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getParkingsTx("SELECT * FROM parking", _connection)
            }

    /**
     * Uses the same binding as updateAlignmentFavorite, on the parking table: favorit at index 1
     * as a long and id at index 2 as text.
     */
    override fun updateParkingFavorite(id: String, favorit: Int) {
        performBlocking(db, false, true) { _connection ->
                    updateParkingFavoriteTx("UPDATE parking SET favorit= ? WHERE id= ?", favorit,
                            id, _connection)
                }
    }

    /**
     * LIMIT 1 with no ORDER BY returns whichever user row SQLite yields first. The nullable cast
     * matches the UserModelEntity? result of getUserTx, so an empty table returns null instead of
     * causing a cast failure.
     */
    override fun getStatus(): UserModelEntity? {
        // true, false makes the call read-only and outside a transaction. The lambda runs on the
        // calling thread and blocks it until the single row is mapped.
        return performBlocking(db, true, false) { _connection ->
                    getUserTx("SELECT * FROM user LIMIT 1", _connection)
                } as UserModelEntity?
    }

    /**
     * Reads tent_road in full into TentRoadEntity, three columns per row.
     */
    override fun getTentRoads(): Single<List<TentRoadEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getTentRoadsTx("SELECT * FROM tent_road", _connection)
            }

    /**
     * Batch insert of technical inspection entities in one write transaction. If the adapter
     * throws, none of this call's entities are kept.
     */
    override fun insertTechInspections(techInspectionEntities: ArrayList<TechInspectionEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertTechInspectionsTx(this@RoadDaoImpl, techInspectionEntities, _connection)
                }
    }

    /**
     * Removes every favourite_points row with one DELETE that has no WHERE clause. It does not
     * report how many rows were removed.
     */
    override fun deleteFavouritePoints() {
        performBlocking(db, false, true) { _connection ->
                    deleteFavouritePointsTx("DELETE FROM favourite_points", _connection)
                }
    }

    /**
     * This parameterless overload returns every shop, unlike getShops(roadName), and maps rows
     * through getShopsTx.
     */
    override fun getShops(): Single<List<ShopEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getShopsTx("SELECT * FROM shop", _connection)
            }

    /**
     * Filters alignments by road. As in getParkingsByRoad, the trailing space in the SQL string
     * has no effect on matching.
     */
    override fun getAlignmentsByRoad(roadName: String): Single<List<AligmentsEntity>> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getAlignmentsByRoadTx("SELECT * FROM alignments WHERE road = ? ", roadName,
                        _connection)
            }

    /**
     * Returns every wash_road row as WashRoadEntity, in no particular order.
     */
    override fun getWashRoads(): Single<List<WashRoadEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getWashRoadsTx("SELECT * FROM wash_road", _connection)
            }

    /**
     * Batch insert of wash entities. getAll, getWashes and getWashById read them back.
     */
    override fun insertWashes(washEntities: ArrayList<WashEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertWashesTx(this@RoadDaoImpl, washEntities, _connection)
                }
    }

    /**
     * Returns every tent row. getTentsByRoad is the variant that filters on road.
     */
    override fun getTents(): Single<List<TentEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getTentsTx("SELECT * FROM tent", _connection)
            }

    /**
     * Reads one renleto row by id. On this table count is nullable in the mapping, unlike shop
     * or tent.
     */
    override fun getRenleToById(id: String): Single<RenleToEntity> = RxRoom.createSingle(db, true, false) {
            _connection ->
                getRenleToByIdTx("SELECT * FROM renleto WHERE id =?", id, _connection)
            }

    /**
     * Returns the mail points directly instead of through Single. As in getUsers, the cast checks
     * only that the result is a List.
     */
    override fun getMailPoints(): List<MailPointEntity> {
        return performBlocking(db, true, false) { _connection ->
                    getMailPointsTx("SELECT * FROM mailpoints", _connection)
                } as List<MailPointEntity>
    }

    /**
     * Updates the name fields and vehicle numbers of the user whose driverId matches. phone, the
     * ids and the numeric columns keep their values. The parameters secondName, firstName and
     * patronymicName go to the columns surname, name and fatherName. If no row has that driverId,
     * nothing changes and no error is raised.
     */
    override fun updateUser(
        driverId: Int,
        secondName: String,
        firstName: String,
        patronymicName: String,
        tractorNum: String,
        trailerNum: String
    ) {
        // The SQL lists surname, name, fatherName, tractorNumber, trailerNumber and then driverId,
        // and updateUserTx binds in exactly that order. Reordering either side without the other
        // would write values into the wrong columns.
        performBlocking(db, false, true) { _connection ->
                    updateUserTx("UPDATE user SET surname = ?, name = ?, fatherName = ?, tractorNumber = ?, trailerNumber = ? WHERE driverId = ?",
                            secondName, firstName, patronymicName, tractorNum, trailerNum, driverId,
                            _connection)
                }
    }

    /**
     * Sets favorit on the renleto row with the given id. It shares its binding body with the
     * other two favorit updates.
     */
    override fun updateRenleToFavorite(id: String, favorit: Int) {
        performBlocking(db, false, true) { _connection ->
                    updateRenleToFavoriteTx("UPDATE renleto SET favorit= ? WHERE id= ?",
                            favorit, id, _connection)
                }
    }

    /**
     * Despite the name, this writes RenleToEntity values through renleToInsertionAdapter.
     * getTireServices reads them back from the renleto table.
     */
    override fun insertTireServices(renleToEntities: ArrayList<RenleToEntity>) {
        performBlocking(db, false, true) { _connection ->
                    insertTireServicesTx(this@RoadDaoImpl, renleToEntities, _connection)
                }
    }

    /**
     * An empty table gives an empty list, not null, because getFavouritePointsTx returns the list
     * it builds in every case where no exception occurs.
     */
    override fun getFavouritePoints(): List<FavouritePointsEntity> {
        return performBlocking(db, true, false) { _connection ->
                    getFavouritePointsTx("SELECT * FROM favourite_points", _connection)
                } as List<FavouritePointsEntity>
    }

    /**
     * Returns every parking_road row as ParkingRoadEntity, in scan order.
     */
    override fun getParkingRoads(): Single<List<ParkingRoadEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getParkingRoadsTx("SELECT * FROM parking_road", _connection)
            }

    /**
     * Inserts one StoreRoadEntity. getStoreRoads reads store_road back.
     */
    override fun insertStoreRoad(storeRoadEntity: StoreRoadEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertStoreRoadTx(this@RoadDaoImpl, storeRoadEntity, _connection)
                }
    }

    /**
     * Stores one ReviewCache entry. getReviewsCache finds it again by driver_id, so the driver id
     * inside the entity decides which later reads return it.
     */
    override fun insertReviewsCache(reviewsCacheEntity: ReviewCache) {
        performBlocking(db, false, true) { _connection ->
                    insertReviewsCacheTx(this@RoadDaoImpl, reviewsCacheEntity, _connection)
                }
    }

    /**
     * Reads one store by id. At most the first matching row is mapped.
     */
    override fun getStoreById(id: String): Single<StoreEntity> = RxRoom.createSingle(db, true, false) { _connection ->
                getStoreByIdTx("SELECT * FROM store WHERE id =?", id, _connection)
            }

    /**
     * Filters renleto rows by road. count is nullable for these rows, so a NULL count reaches the
     * entity as null, unlike in the shop, tent and store readers.
     */
    override fun getTireServicesByRoad(roadName: String): Single<List<RenleToEntity>> = RxRoom.createSingle(db, true,
            false) { _connection ->
                getTireServicesByRoadTx("SELECT * FROM renleto WHERE road = ?", roadName,
                        _connection)
            }

    /**
     * Returns every store_road row as StoreRoadEntity.
     */
    override fun getStoreRoads(): Single<List<StoreRoadEntity>> = RxRoom.createSingle(db, true, false) { _connection ->
                getStoreRoadsTx("SELECT * FROM store_road", _connection)
            }

    /**
     * Same SQL as getStatus, but wrapped in Single and read through getUserFlowTx rather than
     * getUserTx. Changes to the user column mapping must be made in both helpers.
     */
    override fun getNext(): Single<UserModelEntity> = RxRoom.createSingle(db, true, false) { _connection ->
                getUserFlowTx("SELECT * FROM user LIMIT 1", _connection)
            }

    /**
     * Inserts one UserModelEntity. getStatus and getNext read back one user row with no
     * ordering.
     */
    override fun insertUser(userModelEntity: UserModelEntity) {
        performBlocking(db, false, true) { _connection ->
                    insertUserTx(this@RoadDaoImpl, userModelEntity, _connection)
                }
    }

    /**
     * The helpers live in the companion and hold no state of their own. Each one gets its
     * SQLiteConnection from the enclosing performBlocking or RxRoom lambda and uses it only while
     * that call runs.
     */
    companion object {
        /**
         * An empty list tells callers that this DAO needs no TypeConverter classes. Every value it
         * binds or reads is a String, Int, Long or Double that the statement API handles directly.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Forwards the list to favouritePointInsertionAdapter.insert on the connection of the
         * running transaction. It adds no SQL of its own.
         */
        private fun insertFavouritePointsTx(
            dao: RoadDaoImpl,
            list: ArrayList<FavouritePointsEntity>,
            connection: SQLiteConnection
        ) {
            dao.favouritePointInsertionAdapter.insert(connection, list)
        }

        /**
         * Batch forwarder for mail points. It runs inside the transaction opened by
         * insertMailPoints, so the adapter's statements share that transaction.
         */
        private fun insertMailPointsTx(
            dao: RoadDaoImpl,
            list: ArrayList<MailPointEntity>,
            connection: SQLiteConnection
        ) {
            dao.mailPointInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes the tires list to tireInsertionAdapter on the given connection, inside
         * insertTires's transaction.
         */
        private fun insertTiresTx(dao: RoadDaoImpl, list: ArrayList<TiresEntity>, connection: SQLiteConnection) {
            dao.tireInsertionAdapter.insert(connection, list)
        }

        /**
         * Batch forwarder for parkings. Any handling of rows that already exist is decided by
         * parkingInsertionAdapter, not by this helper.
         */
        private fun insertParkingsTx(
            dao: RoadDaoImpl,
            list: ArrayList<ParkingEntity>,
            connection: SQLiteConnection
        ) {
            dao.parkingInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes the shop list to shopInsertionAdapter within the caller's transaction.
         */
        private fun insertShopsTx(dao: RoadDaoImpl, list: ArrayList<ShopEntity>, connection: SQLiteConnection) {
            dao.shopInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes the store list to storeInsertionAdapter within the caller's transaction.
         */
        private fun insertStoresTx(
            dao: RoadDaoImpl,
            list: ArrayList<StoreEntity>,
            connection: SQLiteConnection
        ) {
            dao.storeInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes the tent list to tentInsertionAdapter. Order within the list is the order the
         * adapter receives the items.
         */
        private fun insertTentsTx(dao: RoadDaoImpl, list: ArrayList<TentEntity>, connection: SQLiteConnection) {
            dao.tentInsertionAdapter.insert(connection, list)
        }

        /**
         * Feeds the RenleToEntity list from insertTireServices to renleToInsertionAdapter.
         */
        private fun insertTireServicesTx(
            dao: RoadDaoImpl,
            list: ArrayList<RenleToEntity>,
            connection: SQLiteConnection
        ) {
            dao.renleToInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes technical inspection entities to techInspectionInsertionAdapter in one call.
         */
        private fun insertTechInspectionsTx(
            dao: RoadDaoImpl,
            list: ArrayList<TechInspectionEntity>,
            connection: SQLiteConnection
        ) {
            dao.techInspectionInsertionAdapter.insert(connection, list)
        }

        /**
         * Passes the wash list to washInsertionAdapter in one call.
         */
        private fun insertWashesTx(
            dao: RoadDaoImpl,
            list: ArrayList<WashEntity>,
            connection: SQLiteConnection
        ) {
            dao.washInsertionAdapter.insert(connection, list)
        }

        /**
         * Single-entity forwarder: this uses the insert overload that takes one value, not the
         * list overload the batch helpers use.
         */
        private fun insertClientCacheTx(
            dao: RoadDaoImpl,
            userCache: UserCacheEntity,
            connection: SQLiteConnection
        ) {
            dao.clientCacheInsertionAdapter.insert(connection, userCache)
        }

        /**
         * Inserts one CompanyCacheEntity through companyCacheInsertionAdapter.
         */
        private fun insertCompanyCacheTx(
            dao: RoadDaoImpl,
            companyCache: CompanyCacheEntity,
            connection: SQLiteConnection
        ) {
            dao.companyCacheInsertionAdapter.insert(connection, companyCache)
        }

        /**
         * Inserts one HistoryCacheEntity. getHistoryCacheTx later finds it by driver_id.
         */
        private fun insertHistoryCacheTx(
            dao: RoadDaoImpl,
            historyCache: HistoryCacheEntity,
            connection: SQLiteConnection
        ) {
            dao.historyCacheInsertionAdapter.insert(connection, historyCache)
        }

        /**
         * Inserts one ParkingRoadEntity through parkingRoadInsertionAdapter.
         */
        private fun insertParkingRoadTx(
            dao: RoadDaoImpl,
            parkingRoad: ParkingRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.parkingRoadInsertionAdapter.insert(connection, parkingRoad)
        }

        /**
         * Inserts one ReviewCache through reviewsCacheInsertionAdapter.
         */
        private fun insertReviewsCacheTx(
            dao: RoadDaoImpl,
            reviewsCache: ReviewCache,
            connection: SQLiteConnection
        ) {
            dao.reviewsCacheInsertionAdapter.insert(connection, reviewsCache)
        }

        /**
         * Inserts one ShopRoadEntity through shopRoadInsertionAdapter.
         */
        private fun insertShopRoadTx(
            dao: RoadDaoImpl,
            shopRoad: ShopRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.shopRoadInsertionAdapter.insert(connection, shopRoad)
        }

        /**
         * Inserts one StoreRoadEntity through storeRoadInsertionAdapter.
         */
        private fun insertStoreRoadTx(
            dao: RoadDaoImpl,
            storeRoad: StoreRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.storeRoadInsertionAdapter.insert(connection, storeRoad)
        }

        /**
         * Inserts one TentRoadEntity through tentRoadInsertionAdapter.
         */
        private fun insertTentRoadTx(
            dao: RoadDaoImpl,
            tentRoad: TentRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.tentRoadInsertionAdapter.insert(connection, tentRoad)
        }

        /**
         * Inserts one RoadItem through tireRoadInsertionAdapter.
         */
        private fun insertTireRoadTx(
            dao: RoadDaoImpl,
            tireRoad: RoadItem,
            connection: SQLiteConnection
        ) {
            dao.tireRoadInsertionAdapter.insert(connection, tireRoad)
        }

        /**
         * Inserts one RenleToRoadEntity through renleToRoadInsertionAdapter.
         */
        private fun insertRenleToRoadTx(
            dao: RoadDaoImpl,
            renleToRoad: RenleToRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.renleToRoadInsertionAdapter.insert(connection, renleToRoad)
        }

        /**
         * Inserts one WashRoadEntity through washRoadInsertionAdapter.
         */
        private fun insertWashRoadTx(
            dao: RoadDaoImpl,
            washRoad: WashRoadEntity,
            connection: SQLiteConnection
        ) {
            dao.washRoadInsertionAdapter.insert(connection, washRoad)
        }

        /**
         * Prepares the UPDATE, binds favorit and id, and steps once. An UPDATE produces no result
         * rows, so one step runs it to completion.
         */
        private fun updateAlignmentFavoriteTx(
            sql: String,
            favorit: Int,
            id: String,
            connection: SQLiteConnection
        ) {
            // The prepared statement belongs to this call alone. The finally block below closes it
            // even if binding or stepping throws.
            val _stmt = connection.prepare(sql)

            try {
                // SQLite bind indexes start at 1, so index 1 is the first ? in the SQL, the
                // favorit value.
                var _argIndex = 1
                // favorit is widened to Long for bindLong. For favorit 1 the bound value is 1L,
                // and every Int converts without loss.
                _stmt.bindLong(_argIndex, favorit.toLong())
                _argIndex = 2
                // The id goes in as text at index 2, the placeholder in the WHERE clause.
                _stmt.bindText(_argIndex, id)
                // The Boolean from step is not checked. For an UPDATE it does not signal whether a
                // row changed, and the helper does not read the change count.
                _stmt.step()
            } finally {
                // Closing here releases the statement whether the step succeeded or threw, so a
                // failed update does not leave it open on the connection.
                _stmt.close()
            }

        }

        /**
         * Same body as updateAlignmentFavoriteTx. Only the SQL it receives names the parking
         * table, so the placeholder order must stay favorit then id.
         */
        private fun updateParkingFavoriteTx(
            sql: String,
            favorit: Int,
            id: String,
            connection: SQLiteConnection
        ) {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, favorit.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                // For a parking id that is not in the table, this step still completes normally
                // and changes zero rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }

        }

        /**
         * The third copy of the favorit update, used for the renleto table. The same
         * placeholder order applies, so all three copies must change together if the binding
         * changes.
         */
        private fun updateRenleToFavoriteTx(
            sql: String,
            favorit: Int,
            id: String,
            connection: SQLiteConnection
        ) {
            // A new statement is prepared on every call. Nothing is cached between favorit
            // updates.
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, favorit.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                // One step runs the renleto UPDATE. Its result is ignored, as in the two sibling
                // helpers.
                _stmt.step()
            } finally {
                _stmt.close()
            }

        }

        /**
         * Binds five text values and then the Int driverId, in the order of the placeholders in
         * the SQL from updateUser. For driverId 42 and tractorNum A123, index 4 gets the text A123
         * and index 6 gets 42L.
         */
        private fun updateUserTx(
            sql: String,
            secondName: String,
            firstName: String,
            patronymicName: String,
            tractorNum: String,
            trailerNum: String,
            driverId: Int,
            connection: SQLiteConnection
        ) {
            // One statement per call. It is closed in finally after the single step.
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // secondName fills the first placeholder, which the SQL assigns to surname.
                _stmt.bindText(_argIndex, secondName)
                _argIndex = 2
                _stmt.bindText(_argIndex, firstName)
                _argIndex = 3
                _stmt.bindText(_argIndex, patronymicName)
                _argIndex = 4
                // tractorNum fills index 4, the tractorNumber column. trailerNum follows at index
                // 5 for trailerNumber.
                _stmt.bindText(_argIndex, tractorNum)
                _argIndex = 5
                _stmt.bindText(_argIndex, trailerNum)
                _argIndex = 6
                // driverId is bound last because it fills the WHERE placeholder, the sixth ? in
                // the SQL.
                _stmt.bindLong(_argIndex, driverId.toLong())
                // One step runs the UPDATE. How many rows matched is not read, so an unknown
                // driverId goes unnoticed.
                _stmt.step()
            } finally {
                _stmt.close()
            }

        }

        /**
         * Passes the alignments list to alignmentInsertionAdapter within insertAlignments's
         * transaction.
         */
        private fun insertAlignmentsTx(
            dao: RoadDaoImpl,
            list: ArrayList<AligmentsEntity>,
            connection: SQLiteConnection
        ) {
            dao.alignmentInsertionAdapter.insert(connection, list)
        }

        /**
         * Inserts one SortedItemEntity through alignmentRoadInsertionAdapter.
         */
        private fun insertAlignmentRoadTx(
            dao: RoadDaoImpl,
            alignmentRoad: SortedItemEntity,
            connection: SQLiteConnection
        ) {
            dao.alignmentRoadInsertionAdapter.insert(connection, alignmentRoad)
        }

        /**
         * Inserts one UserModelEntity through userInsertionAdapter.
         */
        private fun insertUserTx(
            dao: RoadDaoImpl,
            user: UserModelEntity,
            connection: SQLiteConnection
        ) {
            dao.userInsertionAdapter.insert(connection, user)
        }

        /**
         * Maps every user row into a 27-argument UserModelEntity. No field is checked with isNull,
         * so every column, text or numeric, is read as if it holds a value.
         */
        private fun getUsersTx(sql: String, connection: SQLiteConnection): List<UserModelEntity> {
            val _stmt = connection.prepare(sql)
            // The result list is created before try so that the loop can append to it. If a column
            // lookup or read throws, the list is discarded and the exception propagates once
            // finally has closed the statement.
            val _result = mutableListOf<UserModelEntity>()
            try {
                // Column positions are looked up by name once, before the loop, and reused for
                // every row. A missing column makes getColumnIndexOrThrow throw here, before any
                // row is read.
                val _cursorIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driverId")
                val _cursorIndexOfSurname = getColumnIndexOrThrow(_stmt, "surname")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfFatherName = getColumnIndexOrThrow(_stmt, "fatherName")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfTractorNumber = getColumnIndexOrThrow(_stmt, "tractorNumber")
                val _cursorIndexOfTractorId = getColumnIndexOrThrow(_stmt, "tractorId")
                val _cursorIndexOfTrailerNumber = getColumnIndexOrThrow(_stmt, "trailerNumber")
                val _cursorIndexOfTrailerId = getColumnIndexOrThrow(_stmt, "trailerId")
                val _cursorIndexOfPromocode = getColumnIndexOrThrow(_stmt, "promocode")
                // The one-letter columns t, p, w, m, r and s are found by their exact names, so
                // the strings here must match the table columns as written.
                val _cursorIndexOfT = getColumnIndexOrThrow(_stmt, "t")
                val _cursorIndexOfP = getColumnIndexOrThrow(_stmt, "p")
                val _cursorIndexOfW = getColumnIndexOrThrow(_stmt, "w")
                val _cursorIndexOfM = getColumnIndexOrThrow(_stmt, "m")
                val _cursorIndexOfR = getColumnIndexOrThrow(_stmt, "r")
                val _cursorIndexOfS = getColumnIndexOrThrow(_stmt, "s")
                val _cursorIndexOfShower = getColumnIndexOrThrow(_stmt, "shower")
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfLaundry = getColumnIndexOrThrow(_stmt, "laundry")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfCafe = getColumnIndexOrThrow(_stmt, "cafe")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfIndependetDriver = getColumnIndexOrThrow(_stmt, "independetDriver")
                val _cursorIndexOfChatAllowed = getColumnIndexOrThrow(_stmt, "chatAllowed")
                val _cursorIndexOfBonus = getColumnIndexOrThrow(_stmt, "bonus")
                val _cursorIndexOfPartnerName = getColumnIndexOrThrow(_stmt, "partnerName")
                val _cursorIndexOfPartnersCount = getColumnIndexOrThrow(_stmt, "partnersCount")
                // step returns true while a row is available and false at the end. An empty user
                // table skips the loop entirely and returns an empty list.
                while (_stmt.step()) {
                    val _item: UserModelEntity
                    val _tmpDriverId: Int
                    // getLong reads 64 bits and toInt keeps the low 32, so a stored 4294967297
                    // would arrive as 1. Values within Int range pass through unchanged, so
                    // driverId 42 stays 42.
                    _tmpDriverId = _stmt.getLong(_cursorIndexOfDriverId).toInt()
                    val _tmpSurname: String
                    _tmpSurname = _stmt.getText(_cursorIndexOfSurname)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpFatherName: String
                    _tmpFatherName = _stmt.getText(_cursorIndexOfFatherName)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    val _tmpTractorNumber: String
                    _tmpTractorNumber = _stmt.getText(_cursorIndexOfTractorNumber)
                    val _tmpTractorId: String
                    _tmpTractorId = _stmt.getText(_cursorIndexOfTractorId)
                    val _tmpTrailerNumber: String
                    _tmpTrailerNumber = _stmt.getText(_cursorIndexOfTrailerNumber)
                    val _tmpTrailerId: String
                    _tmpTrailerId = _stmt.getText(_cursorIndexOfTrailerId)
                    val _tmpPromocode: Int
                    // promocode is read with getLong and narrowed to Int, not with getText, so it
                    // reaches the entity as a number.
                    _tmpPromocode = _stmt.getLong(_cursorIndexOfPromocode).toInt()
                    val _tmpT: Int
                    _tmpT = _stmt.getLong(_cursorIndexOfT).toInt()
                    val _tmpP: Int
                    _tmpP = _stmt.getLong(_cursorIndexOfP).toInt()
                    val _tmpW: Int
                    _tmpW = _stmt.getLong(_cursorIndexOfW).toInt()
                    val _tmpM: Int
                    _tmpM = _stmt.getLong(_cursorIndexOfM).toInt()
                    val _tmpR: Int
                    _tmpR = _stmt.getLong(_cursorIndexOfR).toInt()
                    val _tmpS: Int
                    _tmpS = _stmt.getLong(_cursorIndexOfS).toInt()
                    val _tmpShower: Int
                    _tmpShower = _stmt.getLong(_cursorIndexOfShower).toInt()
                    val _tmpShowerId: Int
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    val _tmpLaundry: Int
                    _tmpLaundry = _stmt.getLong(_cursorIndexOfLaundry).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpCafe: Int
                    _tmpCafe = _stmt.getLong(_cursorIndexOfCafe).toInt()
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpIndependetDriver: Int
                    _tmpIndependetDriver = _stmt.getLong(_cursorIndexOfIndependetDriver).toInt()
                    val _tmpChatAllowed: Int
                    _tmpChatAllowed = _stmt.getLong(_cursorIndexOfChatAllowed).toInt()
                    val _tmpBonus: Int
                    _tmpBonus = _stmt.getLong(_cursorIndexOfBonus).toInt()
                    val _tmpPartnerName: String
                    _tmpPartnerName = _stmt.getText(_cursorIndexOfPartnerName)
                    val _tmpPartnersCount: Int
                    _tmpPartnersCount = _stmt.getLong(_cursorIndexOfPartnersCount).toInt()
                    // The arguments follow UserModelEntity's constructor: driverId and the eight
                    // text fields, then promocode, the six one-letter fields, shower, showerId,
                    // laundry, laundryId, cafe, cafeId, independetDriver, chatAllowed, bonus,
                    // partnerName and partnersCount.
                    _item = UserModelEntity(_tmpDriverId,_tmpSurname,_tmpName,_tmpFatherName,_tmpPhone,_tmpTractorNumber,_tmpTractorId,_tmpTrailerNumber,_tmpTrailerId,_tmpPromocode,_tmpT,_tmpP,_tmpW,_tmpM,_tmpR,_tmpS,_tmpShower,_tmpShowerId,_tmpLaundry,_tmpLaundryId,_tmpCafe,_tmpCafeId,_tmpIndependetDriver,_tmpChatAllowed,_tmpBonus,_tmpPartnerName,_tmpPartnersCount)
                    // One entity per row is appended, so the list keeps the row order in which
                    // SQLite returned them.
                    _result.add(_item)
                }
            } finally {
                // finally closes the statement whether the loop ends normally or a read throws
                // partway through.
                _stmt.close()
            }

            return _result
        }

        /**
         * Runs a statement that returns no rows: one step executes it, then the statement is
         * closed.
         */
        private fun deleteUsersTx(sql: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)

            try {
                // One step is enough, because a DELETE finishes in a single step and yields no
                // row.
                _stmt.step()
            } finally {
                _stmt.close()
            }

        }

        /**
         * Returns the alignments for one road, 19 fields per row. Text fields other than id and
         * count pass through isNull and may be null. Coordinates, km, roadPartSorting and rating
         * are read with no null check.
         */
        private fun getAlignmentsByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<AligmentsEntity> {
            // The SQL already contains its ? when prepared. The road name is bound after prepare
            // and before the first step.
            val _stmt = connection.prepare(sql)

            // The list starts empty, so a road with no alignments returns this same empty list.
            val _result = mutableListOf<AligmentsEntity>()
            try {
                var _argIndex = 1
                // Bound once and never rebound in the loop, so every row the loop sees belongs to
                // this one road.
                _stmt.bindText(_argIndex, roadName)
                // Column indexes are resolved after binding. Binding does not change the result
                // columns, so this order does not affect the lookups.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                // The strings lattitude and longtitude are spelled as in the table columns, as the
                // explicit list in getMailPoints(roadName) shows. Correcting the spelling here alone would
                // break the lookup.
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                // rating is looked up here and later read as a non-null Double, while ratingPoints
                // further down is nullable. The two columns are handled differently and must not
                // be swapped.
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                // count is looked up by name like the rest. In this reader it becomes a non-null
                // String, not a number.
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Each step advances one row. The loop ends when step returns false, so the list
                // holds exactly as many entities as there were matching rows.
                while (_stmt.step()) {
                    val _item: AligmentsEntity
                    val _tmpId: String
                    // id is read without an isNull check and stored as a non-null String.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    // Nullable text columns follow one pattern: isNull first, null if true,
                    // getText otherwise. A NULL name therefore reaches the entity as null, not as
                    // an empty string.
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    // Latitude and longitude are read with getDouble and no null check, so they
                    // enter the entity as plain Double values. A coordinate stored as the integer
                    // 37 reads as 37.0.
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    // km is narrowed from Long to Int. A km of 1250 stays 1250; a value stored as
                    // 12.7 would read as 12, because SQLite truncates a real toward zero when
                    // asked for an integer.
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // count uses getText without isNull, so this reader treats count as present. A
                    // count stored as the integer 5 reads as the text 5.
                    val _tmpCount: String
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    // ratingPoints is a nullable Double. A NULL column yields null instead of 0.0,
                    // so a missing value stays distinct from zero.
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    // reviewsCount is nullable as well. isNull chooses between null and the Long
                    // narrowed to Int.
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // The order follows AligmentsEntity's constructor. workingHours comes after
                    // uturn, and rating and count come straight after roadPartSorting.
                    _item =
                            AligmentsEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    // Each row gets its own entity instance, appended in row order.
                    _result.add(_item)
                }
            } finally {
                // Closing in finally runs after the last step or after any read that throws, so no
                // path out of this method leaves the statement open.
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps alignment_road rows into SortedItemEntity. All three columns are read without
         * isNull: id and name as non-null text, sorting as an Int.
         */
        private fun getAlignmentRoadsTx(sql: String, connection: SQLiteConnection): List<SortedItemEntity> {
            val _stmt = connection.prepare(sql)

            // The list is returned even when empty, so an empty alignment_road table yields an
            // empty list.
            val _result = mutableListOf<SortedItemEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One entity per step; the loop ends when step reports no further row.
                while (_stmt.step()) {
                    val _item: SortedItemEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // SortedItemEntity takes id, name and sorting in that order, the same
                    // three-argument shape as the other road types.
                    _item = SortedItemEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps favourite_points rows into a 20-argument FavouritePointsEntity. It keeps
         * workingHours like the shop layout and adds a nullable category between rating and count.
         */
        private fun getFavouritePointsTx(sql: String, connection: SQLiteConnection): List<FavouritePointsEntity>
        {
            val _stmt = connection.prepare(sql)

            val _result = mutableListOf<FavouritePointsEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                // category is looked up between rating and count, following the constructor order
                // below. ParkingEntity uses the opposite order, count then category.
                val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Every favourite_points row becomes one entity. The table is read in full, with
                // no road or id filter.
                while (_stmt.step()) {
                    val _item: FavouritePointsEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    // Latitude goes through getDouble with no null check, as in every place reader
                    // in this class.
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // category is nullable here: a NULL becomes null in the entity.
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    // count remains non-null text in this reader, read straight after category.
                    val _tmpCount: String
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Twenty arguments: the 19 shop-style fields with category inserted after
                    // rating.
                    _item =
                            FavouritePointsEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCategory,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every mailpoints row, by column name, into the 16-field MailPointEntity, which has
         * no rating, count, category or workingHours. It serves the synchronous getMailPoints
         * overload.
         */
        private fun getMailPointsTx(sql: String, connection: SQLiteConnection): List<MailPointEntity> {
            val _stmt = connection.prepare(sql)

            // Starts empty, so an empty mailpoints table gives getMailPoints an empty list.
            val _result = mutableListOf<MailPointEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                // lr comes straight after roadPartSorting here, because mail points have no rating
                // or count columns.
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Steps through the whole table. There is no WHERE clause, so every mail point is
                // mapped.
                while (_stmt.step()) {
                    val _item: MailPointEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    // Longitude is read as a non-null Double, like latitude just above.
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Sixteen arguments in MailPointEntity order. getMailPointsFlowTx and
                    // getWashSummariesByRoadTx build the same type in the same order.
                    _item =
                            MailPointEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Same mapping as getMailPointsTx, kept as a separate copy for observeMailPoints. RxRoom
         * calls it again each time the mailpoints table changes, so each emission is a newly built
         * list.
         */
        private fun getMailPointsFlowTx(sql: String, connection: SQLiteConnection): List<MailPointEntity> {
            // Each re-run prepares a new statement on the connection it is handed and closes it
            // before returning. Nothing is kept between emissions.
            val _stmt = connection.prepare(sql)

            val _result = mutableListOf<MailPointEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // An empty table yields an empty list, and the Flowable emits that empty list as a
                // value rather than emitting nothing.
                while (_stmt.step()) {
                    val _item: MailPointEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    _item =
                            MailPointEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every parking row into the 33-argument ParkingEntity: 19 shared fields, with
         * category taking the place of workingHours, then 14 columns running from showerId to
         * hasHotel.
         */
        private fun getParkingsTx(sql: String, connection: SQLiteConnection): List<ParkingEntity> {
            val _stmt = connection.prepare(sql)

            // Holds the mapped parkings. It is returned only after finally has closed the
            // statement.
            val _result = mutableListOf<ParkingEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                // rating is looked up here and read later as a non-null Double.
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                // In this layout category follows count, the reverse of FavouritePointsEntity. No
                // workingHours column is looked up at all.
                val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // The extra columns are resolved by name like the rest, so their position in the
                // table does not matter; only their names must match.
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfShowerTitle = getColumnIndexOrThrow(_stmt, "showerTitle")
                val _cursorIndexOfShowerAct = getColumnIndexOrThrow(_stmt, "showerAct")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfLaundryTitle = getColumnIndexOrThrow(_stmt, "laundryTitle")
                val _cursorIndexOfLaundryAct = getColumnIndexOrThrow(_stmt, "laundryAct")
                // cafeTitle is looked up before cafeId, whereas shower and laundry go id, title,
                // act. The constructor call below follows the same cafe order.
                val _cursorIndexOfCafeTitle = getColumnIndexOrThrow(_stmt, "cafeTitle")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfCafeAct = getColumnIndexOrThrow(_stmt, "cafeAct")
                val _cursorIndexOfParksTrals = getColumnIndexOrThrow(_stmt, "parksTrals")
                val _cursorIndexOfParksRefs = getColumnIndexOrThrow(_stmt, "parksRefs")
                val _cursorIndexOfHasCafe = getColumnIndexOrThrow(_stmt, "hasCafe")
                val _cursorIndexOfHasShower = getColumnIndexOrThrow(_stmt, "hasShower")
                val _cursorIndexOfHasHotel = getColumnIndexOrThrow(_stmt, "hasHotel")
                // One ParkingEntity per row, for the whole table.
                while (_stmt.step()) {
                    val _item: ParkingEntity
                    val _tmpId: String
                    // id is read as non-null text with no null check.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is read as non-null text before category in this reader.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // From here on, the extra fields are read without isNull: ids, act fields and
                    // has fields as Int, titles as non-null String.
                    val _tmpShowerId: Int
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    // showerTitle is a non-null String read directly with getText. laundryTitle
                    // and cafeTitle below are handled the same way.
                    val _tmpShowerTitle: String
                    _tmpShowerTitle = _stmt.getText(_cursorIndexOfShowerTitle)
                    val _tmpShowerAct: Int
                    _tmpShowerAct = _stmt.getLong(_cursorIndexOfShowerAct).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpLaundryTitle: String
                    _tmpLaundryTitle = _stmt.getText(_cursorIndexOfLaundryTitle)
                    val _tmpLaundryAct: Int
                    _tmpLaundryAct = _stmt.getLong(_cursorIndexOfLaundryAct).toInt()
                    val _tmpCafeTitle: String
                    _tmpCafeTitle = _stmt.getText(_cursorIndexOfCafeTitle)
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpCafeAct: Int
                    _tmpCafeAct = _stmt.getLong(_cursorIndexOfCafeAct).toInt()
                    val _tmpParksTrals: Int
                    _tmpParksTrals = _stmt.getLong(_cursorIndexOfParksTrals).toInt()
                    val _tmpParksRefs: Int
                    _tmpParksRefs = _stmt.getLong(_cursorIndexOfParksRefs).toInt()
                    val _tmpHasCafe: Int
                    _tmpHasCafe = _stmt.getLong(_cursorIndexOfHasCafe).toInt()
                    val _tmpHasShower: Int
                    _tmpHasShower = _stmt.getLong(_cursorIndexOfHasShower).toInt()
                    val _tmpHasHotel: Int
                    _tmpHasHotel = _stmt.getLong(_cursorIndexOfHasHotel).toInt()
                    // Thirty-three arguments: the 19 shared fields, then showerId, showerTitle,
                    // showerAct, laundryId, laundryTitle, laundryAct, cafeTitle, cafeId, cafeAct,
                    // parksTrals, parksRefs, hasCafe, hasShower and hasHotel.
                    _item =
                            ParkingEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpCategory,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpShowerId,_tmpShowerTitle,_tmpShowerAct,_tmpLaundryId,_tmpLaundryTitle,_tmpLaundryAct,_tmpCafeTitle,_tmpCafeId,_tmpCafeAct,_tmpParksTrals,_tmpParksRefs,_tmpHasCafe,_tmpHasShower,_tmpHasHotel)
                    // Appended in row order. The SQL has no ORDER BY, so that is SQLite's scan
                    // order.
                    _result.add(_item)
                }
            } finally {
                // The statement is closed here on both the normal path and the exception path.
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every tent_road row into TentRoadEntity from id, name and sorting, none of which is
         * null-checked.
         */
        private fun getTentRoadsTx(sql: String, connection: SQLiteConnection): List<TentRoadEntity> {
            val _stmt = connection.prepare(sql)

            // An empty tent_road table leaves this list empty, and the empty list is what
            // getTentRoads emits.
            val _result = mutableListOf<TentRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One TentRoadEntity per step.
                while (_stmt.step()) {
                    val _item: TentRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // id, name and sorting, in constructor order.
                    _item = TentRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every shop row with the 19-field layout. It is the unfiltered twin of
         * getShopsByRoadTx: the same column lookups, with no bind.
         */
        private fun getShopsTx(sql: String, connection: SQLiteConnection): List<ShopEntity> {
            val _stmt = connection.prepare(sql)

            // Starts empty and collects one ShopEntity per row.
            val _result = mutableListOf<ShopEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                // workingHours is looked up after uturn, matching its place in the constructor,
                // after uturn and before ratingPoints.
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Reads the whole shop table, since the SQL has no WHERE clause.
                while (_stmt.step()) {
                    val _item: ShopEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is read with getText and no isNull check, so it becomes a non-null
                    // String.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // ShopEntity, TentEntity, StoreEntity, TiresEntity and AligmentsEntity take
                    // the same argument order. An edit to one reader usually needs repeating in
                    // the others.
                    _item =
                            ShopEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    // Each shop is appended in the order SQLite returns it.
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Unfiltered reader for the tent table. Its column handling matches getTentsByRoadTx,
         * which adds a road bind.
         */
        private fun getTentsTx(sql: String, connection: SQLiteConnection): List<TentEntity> {
            val _stmt = connection.prepare(sql)

            // Collects every tent row; the list is empty for an empty table.
            val _result = mutableListOf<TentEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // One TentEntity per row, with no filter.
                while (_stmt.step()) {
                    val _item: TentEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    _item =
                            TentEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    // Tents are appended in row order.
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every renleto row into a 24-argument RenleToEntity. It adds balancing,
         * regrooving, hotRepair, sellsTiresRims and lcv1416 after favorit.
         */
        private fun getTireServicesTx(sql: String, connection: SQLiteConnection): List<RenleToEntity> {
            val _stmt = connection.prepare(sql)

            // Collects one RenleToEntity per renleto row.
            val _result = mutableListOf<RenleToEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // The five tire service columns are resolved after favorit. They are read as
                // non-null Int values in the order the constructor takes them.
                val _cursorIndexOfBalancing = getColumnIndexOrThrow(_stmt, "balancing")
                val _cursorIndexOfRegrooving = getColumnIndexOrThrow(_stmt, "regrooving")
                val _cursorIndexOfHotRepair = getColumnIndexOrThrow(_stmt, "hotRepair")
                val _cursorIndexOfSellsTiresRims = getColumnIndexOrThrow(_stmt, "sellsTiresRims")
                val _cursorIndexOfLcv1416 = getColumnIndexOrThrow(_stmt, "lcv1416")
                // Steps through every renleto row, because the SQL has no WHERE clause.
                while (_stmt.step()) {
                    val _item: RenleToEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // Here count is nullable: a NULL count becomes null, whereas the shop, tent,
                    // store and wash readers read it as non-null text.
                    val _tmpCount: String?
                    if (_stmt.isNull(_cursorIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // balancing and the four columns after it have no isNull check, so each
                    // becomes a plain Int.
                    val _tmpBalancing: Int
                    _tmpBalancing = _stmt.getLong(_cursorIndexOfBalancing).toInt()
                    val _tmpRegrooving: Int
                    _tmpRegrooving = _stmt.getLong(_cursorIndexOfRegrooving).toInt()
                    val _tmpHotRepair: Int
                    _tmpHotRepair = _stmt.getLong(_cursorIndexOfHotRepair).toInt()
                    val _tmpSellsTiresRims: Int
                    _tmpSellsTiresRims = _stmt.getLong(_cursorIndexOfSellsTiresRims).toInt()
                    val _tmpLcv1416: Int
                    _tmpLcv1416 = _stmt.getLong(_cursorIndexOfLcv1416).toInt()
                    // The order must match RenleToEntity: the 19 shared fields, then the five
                    // service columns in the order they are read here.
                    _item =
                            RenleToEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpBalancing,_tmpRegrooving,_tmpHotRepair,_tmpSellsTiresRims,_tmpLcv1416)
                    // Appended in row order.
                    _result.add(_item)
                }
            } finally {
                // Closed on every path out of the try block.
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every wash row into a 25-argument WashEntity: the 19 shared fields, with non-null
         * count, then six wash service columns.
         */
        private fun getWashesTx(sql: String, connection: SQLiteConnection): List<WashEntity> {
            val _stmt = connection.prepare(sql)

            // Starts empty and holds one WashEntity per row; getAll returns it as is.
            val _result = mutableListOf<WashEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // steamingTank through warmUp are six extra columns looked up by name after
                // favorit.
                val _cursorIndexOfSteamingTank = getColumnIndexOrThrow(_stmt, "steamingTank")
                val _cursorIndexOfSanitaryTrailer = getColumnIndexOrThrow(_stmt, "sanitaryTrailer")
                val _cursorIndexOfWashTank = getColumnIndexOrThrow(_stmt, "washTank")
                val _cursorIndexOfCabinDryClean = getColumnIndexOrThrow(_stmt, "cabinDryClean")
                val _cursorIndexOfLcv = getColumnIndexOrThrow(_stmt, "lcv")
                val _cursorIndexOfWarmUp = getColumnIndexOrThrow(_stmt, "warmUp")
                // Reads the whole wash table, since the SQL has no filter.
                while (_stmt.step()) {
                    val _item: WashEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the wash layout, read with no null check.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Each of the six service values is read with getLong and narrowed to Int,
                    // with no null check.
                    val _tmpSteamingTank: Int
                    _tmpSteamingTank = _stmt.getLong(_cursorIndexOfSteamingTank).toInt()
                    val _tmpSanitaryTrailer: Int
                    _tmpSanitaryTrailer = _stmt.getLong(_cursorIndexOfSanitaryTrailer).toInt()
                    val _tmpWashTank: Int
                    _tmpWashTank = _stmt.getLong(_cursorIndexOfWashTank).toInt()
                    val _tmpCabinDryClean: Int
                    _tmpCabinDryClean = _stmt.getLong(_cursorIndexOfCabinDryClean).toInt()
                    val _tmpLcv: Int
                    _tmpLcv = _stmt.getLong(_cursorIndexOfLcv).toInt()
                    val _tmpWarmUp: Int
                    _tmpWarmUp = _stmt.getLong(_cursorIndexOfWarmUp).toInt()
                    // Argument order: the 19 shared fields, then steamingTank, sanitaryTrailer,
                    // washTank, cabinDryClean, lcv and warmUp.
                    _item =
                            WashEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpSteamingTank,_tmpSanitaryTrailer,_tmpWashTank,_tmpCabinDryClean,_tmpLcv,_tmpWarmUp)
                    // One WashEntity per row, in the order SQLite returns them.
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Reads the rows of the explicit column list of getMailPoints(roadName) by fixed position, not by name. The
         * list has 16 columns, so id is 0 and favorit is 15. Adding, dropping or reordering a
         * column in that SQL shifts every later index, and nothing here checks the names. The
         * constants below must be edited by hand to match.
         */
        private fun getWashSummariesByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<MailPointEntity> {
            val _stmt = connection.prepare(sql)

            // Starts empty, so a road with no mail points returns an empty list.
            val _result = mutableListOf<MailPointEntity>()
            try {
                var _argIndex = 1
                // roadName is bound into the WHERE of the inner SELECT. The outer column list is
                // what the fixed positions below refer to.
                _stmt.bindText(_argIndex, roadName)
                // The query lists its columns explicitly, so they are read by position.
                val _cursorIndexOfId = 0
                val _cursorIndexOfName = 1
                val _cursorIndexOfAddress = 2
                val _cursorIndexOfPhone = 3
                val _cursorIndexOfLattitude = 4
                val _cursorIndexOfLongtitude = 5
                val _cursorIndexOfRoad = 6
                val _cursorIndexOfKm = 7
                val _cursorIndexOfRoadPart = 8
                val _cursorIndexOfRoadPartSorting = 9
                val _cursorIndexOfLr = 10
                val _cursorIndexOfHint = 11
                val _cursorIndexOfUturn = 12
                val _cursorIndexOfRatingPoints = 13
                val _cursorIndexOfReviewsCount = 14
                val _cursorIndexOfFavorit = 15
                // The loop reads through the fixed indexes above, so each value goes into its
                // field purely by column position.
                while (_stmt.step()) {
                    val _item: MailPointEntity
                    val _tmpId: String
                    // Index 0 is id, the first name in the outer column list, read as non-null
                    // text.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    // Index 4 is lattitude in the outer list. A row with latitude 55.7 gives 55.7
                    // here.
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    // Index 7 is km. Its value is narrowed from Long to Int, so 1250 stays 1250.
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Built in the same order as in getMailPointsTx, so the positional read and
                    // the by-name read produce identical entities for the same row.
                    _item =
                            MailPointEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every mailpoints_road row into MailPointRoadEntity from id, name and sorting.
         */
        private fun getMailPointRoadsTx(sql: String, connection: SQLiteConnection): List<MailPointRoadEntity> {
            val _stmt = connection.prepare(sql)

            // The list is empty when mailpoints_road has no rows.
            val _result = mutableListOf<MailPointRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One MailPointRoadEntity per row.
                while (_stmt.step()) {
                    val _item: MailPointRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // Constructor order: id, name, sorting.
                    _item = MailPointRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Road-filtered twin of getParkingsTx with the same 33-field mapping. Its only addition is
         * binding roadName at index 1.
         */
        private fun getParkingsByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<ParkingEntity> {
            val _stmt = connection.prepare(sql)

            // Starts empty and stays empty for an unknown road.
            val _result = mutableListOf<ParkingEntity>()
            try {
                var _argIndex = 1
                // Bound once, before the column lookups. An unknown road simply yields no rows and
                // an empty list.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfShowerTitle = getColumnIndexOrThrow(_stmt, "showerTitle")
                val _cursorIndexOfShowerAct = getColumnIndexOrThrow(_stmt, "showerAct")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfLaundryTitle = getColumnIndexOrThrow(_stmt, "laundryTitle")
                val _cursorIndexOfLaundryAct = getColumnIndexOrThrow(_stmt, "laundryAct")
                val _cursorIndexOfCafeTitle = getColumnIndexOrThrow(_stmt, "cafeTitle")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfCafeAct = getColumnIndexOrThrow(_stmt, "cafeAct")
                val _cursorIndexOfParksTrals = getColumnIndexOrThrow(_stmt, "parksTrals")
                val _cursorIndexOfParksRefs = getColumnIndexOrThrow(_stmt, "parksRefs")
                val _cursorIndexOfHasCafe = getColumnIndexOrThrow(_stmt, "hasCafe")
                val _cursorIndexOfHasShower = getColumnIndexOrThrow(_stmt, "hasShower")
                val _cursorIndexOfHasHotel = getColumnIndexOrThrow(_stmt, "hasHotel")
                // Every parking row on the bound road becomes one entity.
                while (_stmt.step()) {
                    val _item: ParkingEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text here, read before category, as in getParkingsTx.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    val _tmpShowerId: Int
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    val _tmpShowerTitle: String
                    // showerTitle is read without isNull as a non-null String.
                    _tmpShowerTitle = _stmt.getText(_cursorIndexOfShowerTitle)
                    val _tmpShowerAct: Int
                    _tmpShowerAct = _stmt.getLong(_cursorIndexOfShowerAct).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpLaundryTitle: String
                    _tmpLaundryTitle = _stmt.getText(_cursorIndexOfLaundryTitle)
                    val _tmpLaundryAct: Int
                    _tmpLaundryAct = _stmt.getLong(_cursorIndexOfLaundryAct).toInt()
                    val _tmpCafeTitle: String
                    _tmpCafeTitle = _stmt.getText(_cursorIndexOfCafeTitle)
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpCafeAct: Int
                    _tmpCafeAct = _stmt.getLong(_cursorIndexOfCafeAct).toInt()
                    val _tmpParksTrals: Int
                    _tmpParksTrals = _stmt.getLong(_cursorIndexOfParksTrals).toInt()
                    val _tmpParksRefs: Int
                    _tmpParksRefs = _stmt.getLong(_cursorIndexOfParksRefs).toInt()
                    val _tmpHasCafe: Int
                    _tmpHasCafe = _stmt.getLong(_cursorIndexOfHasCafe).toInt()
                    val _tmpHasShower: Int
                    _tmpHasShower = _stmt.getLong(_cursorIndexOfHasShower).toInt()
                    val _tmpHasHotel: Int
                    _tmpHasHotel = _stmt.getLong(_cursorIndexOfHasHotel).toInt()
                    // The same 33-argument order as in getParkingsTx and getParkingByIdTx; a
                    // change to ParkingEntity must reach all three.
                    _item =
                            ParkingEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpCategory,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpShowerId,_tmpShowerTitle,_tmpShowerAct,_tmpLaundryId,_tmpLaundryTitle,_tmpLaundryAct,_tmpCafeTitle,_tmpCafeId,_tmpCafeAct,_tmpParksTrals,_tmpParksRefs,_tmpHasCafe,_tmpHasShower,_tmpHasHotel)
                    // Appended in the order the filtered rows come back.
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every parking_road row into ParkingRoadEntity, three non-null columns per row.
         */
        private fun getParkingRoadsTx(sql: String, connection: SQLiteConnection): List<ParkingRoadEntity> {
            val _stmt = connection.prepare(sql)

            // Empty when parking_road has no rows.
            val _result = mutableListOf<ParkingRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One ParkingRoadEntity per step.
                while (_stmt.step()) {
                    val _item: ParkingRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // Built from id, name and sorting in that order.
                    _item = ParkingRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Road-filtered reader for shop rows. Its mapping is the same as in getShopsTx and
         * getShopByIdTx.
         */
        private fun getShopsByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<ShopEntity> {
            val _stmt = connection.prepare(sql)

            // Collects the shops on the bound road; it stays empty if the road has none.
            val _result = mutableListOf<ShopEntity>()
            try {
                var _argIndex = 1
                // The only difference from getShopsTx: roadName is bound to the single placeholder
                // before stepping.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Each shop on the road becomes one entity.
                while (_stmt.step()) {
                    val _item: ShopEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text, read with getText and no isNull check.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments in the shared shop order.
                    _item =
                            ShopEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every shop_road row into ShopRoadEntity.
         */
        private fun getShopRoadsTx(sql: String, connection: SQLiteConnection): List<ShopRoadEntity> {
            val _stmt = connection.prepare(sql)

            // Empty when shop_road has no rows.
            val _result = mutableListOf<ShopRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One ShopRoadEntity per row.
                while (_stmt.step()) {
                    val _item: ShopRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // id, name and sorting, in constructor order.
                    _item = ShopRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Road-filtered reader for store rows. StoreEntity takes the same 19 arguments as
         * ShopEntity.
         */
        private fun getStoresByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<StoreEntity> {
            val _stmt = connection.prepare(sql)

            // Collects the stores on the bound road.
            val _result = mutableListOf<StoreEntity>()
            try {
                var _argIndex = 1
                // roadName fills the one placeholder at index 1.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Every store row on that road is mapped.
                while (_stmt.step()) {
                    val _item: StoreEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the store layout.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments, the same order as ShopEntity and TentEntity.
                    _item =
                            StoreEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps every store_road row into StoreRoadEntity.
         */
        private fun getStoreRoadsTx(sql: String, connection: SQLiteConnection): List<StoreRoadEntity> {
            val _stmt = connection.prepare(sql)

            // Empty when store_road has no rows.
            val _result = mutableListOf<StoreRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One StoreRoadEntity per row.
                while (_stmt.step()) {
                    val _item: StoreRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // Built from id, name and sorting.
                    _item = StoreRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Road-filtered reader for tents. Tents on other roads are excluded by the SQL, not by
         * code here.
         */
        private fun getTentsByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<TentEntity> {
            val _stmt = connection.prepare(sql)

            // Collects the tents on the bound road.
            val _result = mutableListOf<TentEntity>()
            try {
                var _argIndex = 1
                // Bound once at index 1 before any step.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // One TentEntity per matching row.
                while (_stmt.step()) {
                    val _item: TentEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the tent layout.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments in the shared order.
                    _item =
                            TentEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Runs the DELETE for favourite_points in one step. Like deleteUsersTx, it reads no
         * result.
         */
        private fun deleteFavouritePointsTx(sql: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)

            try {
                // One step completes the DELETE; its return value is not used.
                _stmt.step()
            } finally {
                // The statement is closed even if the DELETE throws.
                _stmt.close()
            }

        }

        /**
         * Maps every wash_road row into WashRoadEntity.
         */
        private fun getWashRoadsTx(sql: String, connection: SQLiteConnection): List<WashRoadEntity> {
            val _stmt = connection.prepare(sql)

            // Empty when wash_road has no rows.
            val _result = mutableListOf<WashRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One WashRoadEntity per row.
                while (_stmt.step()) {
                    val _item: WashRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // Built from id, name and sorting.
                    _item = WashRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Maps renleto_road rows into RenleToRoadEntity.
         */
        private fun getRenleToRoadsTx(sql: String, connection: SQLiteConnection): List<RenleToRoadEntity> {
            val _stmt = connection.prepare(sql)

            // Empty when renleto_road has no rows.
            val _result = mutableListOf<RenleToRoadEntity>()
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfSorting = getColumnIndexOrThrow(_stmt, "sorting")
                // One RenleToRoadEntity per row.
                while (_stmt.step()) {
                    val _item: RenleToRoadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpSorting: Int
                    _tmpSorting = _stmt.getLong(_cursorIndexOfSorting).toInt()
                    // id, name and sorting, in constructor order.
                    _item = RenleToRoadEntity(_tmpId,_tmpName,_tmpSorting)
                    _result.add(_item)
                }
            } finally {
                _stmt.close()
            }

            return _result
        }

        /**
         * Returns the first client_cache row, or null. Both columns are resolved before stepping,
         * so a missing column throws even when the table is empty.
         */
        private fun getClientCacheTx(sql: String, connection: SQLiteConnection): UserCacheEntity? {
            val _stmt = connection.prepare(sql)

            try {
                // id is looked up by name and later narrowed from Long to Int.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                // cache_user is the column that carries the cached text.
                val _cursorIndexOfCacheUser = getColumnIndexOrThrow(_stmt, "cache_user")
                // Declared without a value, so both branches below must assign it; Kotlin rejects
                // any path that would leave it unassigned.
                val _result: UserCacheEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The id is narrowed to Int, so 7 stays 7.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpCacheUser: String
                    // cache_user is read as non-null text with no isNull check.
                    _tmpCacheUser = _stmt.getText(_cursorIndexOfCacheUser)
                    _result = UserCacheEntity(_tmpId,_tmpCacheUser)
                } else {
                    // No row in client_cache: null goes back to getClientCache.
                    _result = null
                }
                // Returning from inside try still runs finally, so the statement is closed after
                // the return value is chosen.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same shape as getClientCacheTx, over company_cache: the first row or null.
         */
        private fun getCompanyCacheTx(sql: String, connection: SQLiteConnection): CompanyCacheEntity? {
            val _stmt = connection.prepare(sql)

            try {
                // Resolved before the step, so it throws on a missing column even for an empty
                // table.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                // cache_company is the text column carried into the entity.
                val _cursorIndexOfCacheCompany = getColumnIndexOrThrow(_stmt, "cache_company")
                val _result: CompanyCacheEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The id is narrowed from Long to Int.
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpCacheCompany: String
                    // Read as non-null text without a null check.
                    _tmpCacheCompany = _stmt.getText(_cursorIndexOfCacheCompany)
                    // Only the first row becomes an entity; any later rows are not stepped.
                    _result = CompanyCacheEntity(_tmpId,_tmpCacheCompany)
                } else {
                    // An empty company_cache table yields null.
                    _result = null
                }
                // finally closes the statement after this value is fixed.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds driverId as text, then maps at most the first matching history_cache row into
         * HistoryCacheEntity, or returns null.
         */
        private fun getHistoryCacheTx(
            sql: String,
            driverId: String,
            connection: SQLiteConnection
        ): HistoryCacheEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // driverId is bound with bindText even though driver_id is read back as a number
                // below; for driver id 42 the argument is the text 42.
                _stmt.bindText(_argIndex, driverId)
                // Looked up by the name driver_id, with an underscore, unlike the driverId column
                // of the user table.
                val _cursorIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driver_id")
                // cache_history holds the cached text for that driver.
                val _cursorIndexOfCacheHistory = getColumnIndexOrThrow(_stmt, "cache_history")
                val _result: HistoryCacheEntity?
                if (_stmt.step()) {
                    val _tmpDriverId: Int
                    // driver_id comes back through getLong narrowed to Int, so the entity holds a
                    // number, not the String that was passed in.
                    _tmpDriverId = _stmt.getLong(_cursorIndexOfDriverId).toInt()
                    val _tmpCacheHistory: String
                    // Read as non-null text without isNull.
                    _tmpCacheHistory = _stmt.getText(_cursorIndexOfCacheHistory)
                    _result = HistoryCacheEntity(_tmpDriverId,_tmpCacheHistory)
                } else {
                    // No row for this driver: null is returned.
                    _result = null
                }
                // finally still runs after this return and closes the statement.
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same shape as getHistoryCacheTx, over reviews_cache: one text bind, then the first row
         * or null.
         */
        private fun getReviewsCacheTx(
            sql: String,
            driverId: String,
            connection: SQLiteConnection
        ): ReviewCache? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // driverId fills the only placeholder, at index 1.
                _stmt.bindText(_argIndex, driverId)
                // driver_id is resolved by name before the step.
                val _cursorIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driver_id")
                // cache_reviews is the text column carried into ReviewCache.
                val _cursorIndexOfCacheReviews = getColumnIndexOrThrow(_stmt, "cache_reviews")
                val _result: ReviewCache?
                if (_stmt.step()) {
                    val _tmpDriverId: Int
                    // Narrowed from Long to Int, so the entity's driver id is numeric.
                    _tmpDriverId = _stmt.getLong(_cursorIndexOfDriverId).toInt()
                    val _tmpCacheReviews: String
                    // Read as non-null text with no null check.
                    _tmpCacheReviews = _stmt.getText(_cursorIndexOfCacheReviews)
                    _result = ReviewCache(_tmpDriverId,_tmpCacheReviews)
                } else {
                    // No reviews row for this driver: null is returned.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns the first user row or null. The LIMIT 1 in the SQL means at most one row is
         * available to step, and the mapping is the same 27 fields as in getUsersTx.
         */
        private fun getUserTx(sql: String, connection: SQLiteConnection): UserModelEntity? {
            val _stmt = connection.prepare(sql)

            try {
                // The 27 column names are resolved before the single step, so a missing column
                // throws even when the user table is empty.
                val _cursorIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driverId")
                val _cursorIndexOfSurname = getColumnIndexOrThrow(_stmt, "surname")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfFatherName = getColumnIndexOrThrow(_stmt, "fatherName")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfTractorNumber = getColumnIndexOrThrow(_stmt, "tractorNumber")
                val _cursorIndexOfTractorId = getColumnIndexOrThrow(_stmt, "tractorId")
                val _cursorIndexOfTrailerNumber = getColumnIndexOrThrow(_stmt, "trailerNumber")
                val _cursorIndexOfTrailerId = getColumnIndexOrThrow(_stmt, "trailerId")
                val _cursorIndexOfPromocode = getColumnIndexOrThrow(_stmt, "promocode")
                val _cursorIndexOfT = getColumnIndexOrThrow(_stmt, "t")
                val _cursorIndexOfP = getColumnIndexOrThrow(_stmt, "p")
                val _cursorIndexOfW = getColumnIndexOrThrow(_stmt, "w")
                val _cursorIndexOfM = getColumnIndexOrThrow(_stmt, "m")
                val _cursorIndexOfR = getColumnIndexOrThrow(_stmt, "r")
                val _cursorIndexOfS = getColumnIndexOrThrow(_stmt, "s")
                val _cursorIndexOfShower = getColumnIndexOrThrow(_stmt, "shower")
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfLaundry = getColumnIndexOrThrow(_stmt, "laundry")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfCafe = getColumnIndexOrThrow(_stmt, "cafe")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfIndependetDriver = getColumnIndexOrThrow(_stmt, "independetDriver")
                val _cursorIndexOfChatAllowed = getColumnIndexOrThrow(_stmt, "chatAllowed")
                val _cursorIndexOfBonus = getColumnIndexOrThrow(_stmt, "bonus")
                val _cursorIndexOfPartnerName = getColumnIndexOrThrow(_stmt, "partnerName")
                val _cursorIndexOfPartnersCount = getColumnIndexOrThrow(_stmt, "partnersCount")
                // Must be assigned on both branches; the compiler enforces this for a val declared
                // without a value.
                val _result: UserModelEntity?
                if (_stmt.step()) {
                    val _tmpDriverId: Int
                    // driverId is narrowed from Long to Int. Values beyond Int range wrap, so
                    // 4294967297 would become 1.
                    _tmpDriverId = _stmt.getLong(_cursorIndexOfDriverId).toInt()
                    val _tmpSurname: String
                    _tmpSurname = _stmt.getText(_cursorIndexOfSurname)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpFatherName: String
                    _tmpFatherName = _stmt.getText(_cursorIndexOfFatherName)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    val _tmpTractorNumber: String
                    _tmpTractorNumber = _stmt.getText(_cursorIndexOfTractorNumber)
                    val _tmpTractorId: String
                    _tmpTractorId = _stmt.getText(_cursorIndexOfTractorId)
                    val _tmpTrailerNumber: String
                    _tmpTrailerNumber = _stmt.getText(_cursorIndexOfTrailerNumber)
                    val _tmpTrailerId: String
                    _tmpTrailerId = _stmt.getText(_cursorIndexOfTrailerId)
                    val _tmpPromocode: Int
                    _tmpPromocode = _stmt.getLong(_cursorIndexOfPromocode).toInt()
                    val _tmpT: Int
                    _tmpT = _stmt.getLong(_cursorIndexOfT).toInt()
                    val _tmpP: Int
                    _tmpP = _stmt.getLong(_cursorIndexOfP).toInt()
                    val _tmpW: Int
                    _tmpW = _stmt.getLong(_cursorIndexOfW).toInt()
                    val _tmpM: Int
                    _tmpM = _stmt.getLong(_cursorIndexOfM).toInt()
                    val _tmpR: Int
                    _tmpR = _stmt.getLong(_cursorIndexOfR).toInt()
                    val _tmpS: Int
                    _tmpS = _stmt.getLong(_cursorIndexOfS).toInt()
                    val _tmpShower: Int
                    _tmpShower = _stmt.getLong(_cursorIndexOfShower).toInt()
                    val _tmpShowerId: Int
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    val _tmpLaundry: Int
                    _tmpLaundry = _stmt.getLong(_cursorIndexOfLaundry).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpCafe: Int
                    _tmpCafe = _stmt.getLong(_cursorIndexOfCafe).toInt()
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpIndependetDriver: Int
                    _tmpIndependetDriver = _stmt.getLong(_cursorIndexOfIndependetDriver).toInt()
                    val _tmpChatAllowed: Int
                    _tmpChatAllowed = _stmt.getLong(_cursorIndexOfChatAllowed).toInt()
                    val _tmpBonus: Int
                    _tmpBonus = _stmt.getLong(_cursorIndexOfBonus).toInt()
                    val _tmpPartnerName: String
                    _tmpPartnerName = _stmt.getText(_cursorIndexOfPartnerName)
                    val _tmpPartnersCount: Int
                    _tmpPartnersCount = _stmt.getLong(_cursorIndexOfPartnersCount).toInt()
                    // Same constructor order as in getUsersTx; the two must change together.
                    _result = UserModelEntity(_tmpDriverId,_tmpSurname,_tmpName,_tmpFatherName,_tmpPhone,_tmpTractorNumber,_tmpTractorId,_tmpTrailerNumber,_tmpTrailerId,_tmpPromocode,_tmpT,_tmpP,_tmpW,_tmpM,_tmpR,_tmpS,_tmpShower,_tmpShowerId,_tmpLaundry,_tmpLaundryId,_tmpCafe,_tmpCafeId,_tmpIndependetDriver,_tmpChatAllowed,_tmpBonus,_tmpPartnerName,_tmpPartnersCount)
                } else {
                    // An empty user table yields null, which getStatus returns directly.
                    _result = null
                }
                return _result
            } finally {
                // The statement is closed after the value is chosen or after any read throws.
                _stmt.close()
            }
        }

        /**
         * A copy of getUserTx serving getNext. The column list and argument order must be
         * kept identical in both.
         */
        private fun getUserFlowTx(sql: String, connection: SQLiteConnection): UserModelEntity? {
            val _stmt = connection.prepare(sql)

            try {
                // Column lookup for getNext's reader, kept identical to the list in getUserTx.
                val _cursorIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driverId")
                val _cursorIndexOfSurname = getColumnIndexOrThrow(_stmt, "surname")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfFatherName = getColumnIndexOrThrow(_stmt, "fatherName")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfTractorNumber = getColumnIndexOrThrow(_stmt, "tractorNumber")
                val _cursorIndexOfTractorId = getColumnIndexOrThrow(_stmt, "tractorId")
                val _cursorIndexOfTrailerNumber = getColumnIndexOrThrow(_stmt, "trailerNumber")
                val _cursorIndexOfTrailerId = getColumnIndexOrThrow(_stmt, "trailerId")
                val _cursorIndexOfPromocode = getColumnIndexOrThrow(_stmt, "promocode")
                val _cursorIndexOfT = getColumnIndexOrThrow(_stmt, "t")
                val _cursorIndexOfP = getColumnIndexOrThrow(_stmt, "p")
                val _cursorIndexOfW = getColumnIndexOrThrow(_stmt, "w")
                val _cursorIndexOfM = getColumnIndexOrThrow(_stmt, "m")
                val _cursorIndexOfR = getColumnIndexOrThrow(_stmt, "r")
                val _cursorIndexOfS = getColumnIndexOrThrow(_stmt, "s")
                val _cursorIndexOfShower = getColumnIndexOrThrow(_stmt, "shower")
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfLaundry = getColumnIndexOrThrow(_stmt, "laundry")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfCafe = getColumnIndexOrThrow(_stmt, "cafe")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfIndependetDriver = getColumnIndexOrThrow(_stmt, "independetDriver")
                val _cursorIndexOfChatAllowed = getColumnIndexOrThrow(_stmt, "chatAllowed")
                val _cursorIndexOfBonus = getColumnIndexOrThrow(_stmt, "bonus")
                val _cursorIndexOfPartnerName = getColumnIndexOrThrow(_stmt, "partnerName")
                val _cursorIndexOfPartnersCount = getColumnIndexOrThrow(_stmt, "partnersCount")
                // Assigned on both branches below: an entity or null.
                val _result: UserModelEntity?
                if (_stmt.step()) {
                    val _tmpDriverId: Int
                    _tmpDriverId = _stmt.getLong(_cursorIndexOfDriverId).toInt()
                    val _tmpSurname: String
                    _tmpSurname = _stmt.getText(_cursorIndexOfSurname)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpFatherName: String
                    _tmpFatherName = _stmt.getText(_cursorIndexOfFatherName)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    val _tmpTractorNumber: String
                    _tmpTractorNumber = _stmt.getText(_cursorIndexOfTractorNumber)
                    val _tmpTractorId: String
                    _tmpTractorId = _stmt.getText(_cursorIndexOfTractorId)
                    val _tmpTrailerNumber: String
                    _tmpTrailerNumber = _stmt.getText(_cursorIndexOfTrailerNumber)
                    val _tmpTrailerId: String
                    _tmpTrailerId = _stmt.getText(_cursorIndexOfTrailerId)
                    val _tmpPromocode: Int
                    _tmpPromocode = _stmt.getLong(_cursorIndexOfPromocode).toInt()
                    val _tmpT: Int
                    _tmpT = _stmt.getLong(_cursorIndexOfT).toInt()
                    val _tmpP: Int
                    _tmpP = _stmt.getLong(_cursorIndexOfP).toInt()
                    val _tmpW: Int
                    _tmpW = _stmt.getLong(_cursorIndexOfW).toInt()
                    val _tmpM: Int
                    _tmpM = _stmt.getLong(_cursorIndexOfM).toInt()
                    val _tmpR: Int
                    _tmpR = _stmt.getLong(_cursorIndexOfR).toInt()
                    val _tmpS: Int
                    _tmpS = _stmt.getLong(_cursorIndexOfS).toInt()
                    val _tmpShower: Int
                    _tmpShower = _stmt.getLong(_cursorIndexOfShower).toInt()
                    val _tmpShowerId: Int
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    val _tmpLaundry: Int
                    _tmpLaundry = _stmt.getLong(_cursorIndexOfLaundry).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpCafe: Int
                    _tmpCafe = _stmt.getLong(_cursorIndexOfCafe).toInt()
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpIndependetDriver: Int
                    _tmpIndependetDriver = _stmt.getLong(_cursorIndexOfIndependetDriver).toInt()
                    val _tmpChatAllowed: Int
                    _tmpChatAllowed = _stmt.getLong(_cursorIndexOfChatAllowed).toInt()
                    val _tmpBonus: Int
                    _tmpBonus = _stmt.getLong(_cursorIndexOfBonus).toInt()
                    val _tmpPartnerName: String
                    _tmpPartnerName = _stmt.getText(_cursorIndexOfPartnerName)
                    val _tmpPartnersCount: Int
                    _tmpPartnersCount = _stmt.getLong(_cursorIndexOfPartnersCount).toInt()
                    // The same 27-argument call as in getUserTx; a null result here means the user
                    // table is empty.
                    _result = UserModelEntity(_tmpDriverId,_tmpSurname,_tmpName,_tmpFatherName,_tmpPhone,_tmpTractorNumber,_tmpTractorId,_tmpTrailerNumber,_tmpTrailerId,_tmpPromocode,_tmpT,_tmpP,_tmpW,_tmpM,_tmpR,_tmpS,_tmpShower,_tmpShowerId,_tmpLaundry,_tmpLaundryId,_tmpCafe,_tmpCafeId,_tmpIndependetDriver,_tmpChatAllowed,_tmpBonus,_tmpPartnerName,_tmpPartnersCount)
                } else {
                    // null goes back into the Single for getNext, which cannot emit it as a value.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the id and builds at most one AligmentsEntity, with the same field handling as
         * getAlignmentsByRoadTx.
         */
        private fun getAlignmentByIdTx(sql: String, id: String, connection: SQLiteConnection): AligmentsEntity? {
            val _stmt = connection.prepare(sql)

            // Everything from the bind to the mapping sits inside try, so finally closes the
            // statement on every path.
            try {
                var _argIndex = 1
                // The text id fills index 1 of the WHERE clause.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Nullable result: the entity when the id matches a row, null when step finds
                // none.
                val _result: AligmentsEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the alignment layout.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments in the same order as in getAlignmentsByRoadTx.
                    _result =
                            AligmentsEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                } else {
                    // An unknown id yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the text id and maps at most one shop row. The column list is the same 19 names
         * the shop list readers use.
         */
        private fun getShopByIdTx(sql: String, id: String, connection: SQLiteConnection): ShopEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // id is bound as text at index 1.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Declared without a value; the step result decides between an entity and null.
                val _result: ShopEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text, as in the other shop readers.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments in the shared shop order.
                    _result =
                            ShopEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                } else {
                    // No shop with this id: null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the text id and maps at most one store row, or returns null.
         */
        private fun getStoreByIdTx(sql: String, id: String, connection: SQLiteConnection): StoreEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // The text id fills the single placeholder.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // The entity or null, decided by one step.
                val _result: StoreEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text for stores.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments, the same order as ShopEntity.
                    _result =
                            StoreEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                } else {
                    // An unknown store id yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the text id and maps at most one tent row, or returns null for an unknown id.
         */
        private fun getTentByIdTx(sql: String, id: String, connection: SQLiteConnection): TentEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // id is bound at index 1, the WHERE placeholder.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // Assigned once, in one of the two branches below.
                val _result: TentEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is read as non-null text.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments in the shared layout.
                    _result =
                            TentEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                } else {
                    // No tent with this id: null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the text id and maps at most one tires row into TiresEntity. Tires use the shop
         * layout with non-null count.
         */
        private fun getTireByIdTx(sql: String, id: String, connection: SQLiteConnection): TiresEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // The text id is bound once before stepping.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                // The entity or null, depending on whether step finds a row.
                val _result: TiresEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the tires layout.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // Nineteen arguments, the same order as ShopEntity.
                    _result =
                            TiresEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit)
                } else {
                    // An unknown tires id yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the text id and maps at most one parking row with the full 33-field layout of
         * getParkingsTx.
         */
        private fun getParkingByIdTx(sql: String, id: String, connection: SQLiteConnection): ParkingEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // The id fills index 1 of the WHERE clause.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfShowerId = getColumnIndexOrThrow(_stmt, "showerId")
                val _cursorIndexOfShowerTitle = getColumnIndexOrThrow(_stmt, "showerTitle")
                val _cursorIndexOfShowerAct = getColumnIndexOrThrow(_stmt, "showerAct")
                val _cursorIndexOfLaundryId = getColumnIndexOrThrow(_stmt, "laundryId")
                val _cursorIndexOfLaundryTitle = getColumnIndexOrThrow(_stmt, "laundryTitle")
                val _cursorIndexOfLaundryAct = getColumnIndexOrThrow(_stmt, "laundryAct")
                val _cursorIndexOfCafeTitle = getColumnIndexOrThrow(_stmt, "cafeTitle")
                val _cursorIndexOfCafeId = getColumnIndexOrThrow(_stmt, "cafeId")
                val _cursorIndexOfCafeAct = getColumnIndexOrThrow(_stmt, "cafeAct")
                val _cursorIndexOfParksTrals = getColumnIndexOrThrow(_stmt, "parksTrals")
                val _cursorIndexOfParksRefs = getColumnIndexOrThrow(_stmt, "parksRefs")
                val _cursorIndexOfHasCafe = getColumnIndexOrThrow(_stmt, "hasCafe")
                val _cursorIndexOfHasShower = getColumnIndexOrThrow(_stmt, "hasShower")
                val _cursorIndexOfHasHotel = getColumnIndexOrThrow(_stmt, "hasHotel")
                // Set to the entity or to null by the single step below.
                val _result: ParkingEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text and is read before category, as in the other parking
                    // readers.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    val _tmpShowerId: Int
                    // The extra parking fields are read without isNull, starting with showerId as
                    // an Int.
                    _tmpShowerId = _stmt.getLong(_cursorIndexOfShowerId).toInt()
                    val _tmpShowerTitle: String
                    _tmpShowerTitle = _stmt.getText(_cursorIndexOfShowerTitle)
                    val _tmpShowerAct: Int
                    _tmpShowerAct = _stmt.getLong(_cursorIndexOfShowerAct).toInt()
                    val _tmpLaundryId: Int
                    _tmpLaundryId = _stmt.getLong(_cursorIndexOfLaundryId).toInt()
                    val _tmpLaundryTitle: String
                    _tmpLaundryTitle = _stmt.getText(_cursorIndexOfLaundryTitle)
                    val _tmpLaundryAct: Int
                    _tmpLaundryAct = _stmt.getLong(_cursorIndexOfLaundryAct).toInt()
                    val _tmpCafeTitle: String
                    _tmpCafeTitle = _stmt.getText(_cursorIndexOfCafeTitle)
                    val _tmpCafeId: Int
                    _tmpCafeId = _stmt.getLong(_cursorIndexOfCafeId).toInt()
                    val _tmpCafeAct: Int
                    _tmpCafeAct = _stmt.getLong(_cursorIndexOfCafeAct).toInt()
                    val _tmpParksTrals: Int
                    _tmpParksTrals = _stmt.getLong(_cursorIndexOfParksTrals).toInt()
                    val _tmpParksRefs: Int
                    _tmpParksRefs = _stmt.getLong(_cursorIndexOfParksRefs).toInt()
                    val _tmpHasCafe: Int
                    _tmpHasCafe = _stmt.getLong(_cursorIndexOfHasCafe).toInt()
                    val _tmpHasShower: Int
                    _tmpHasShower = _stmt.getLong(_cursorIndexOfHasShower).toInt()
                    val _tmpHasHotel: Int
                    _tmpHasHotel = _stmt.getLong(_cursorIndexOfHasHotel).toInt()
                    // Thirty-three arguments in the same order as the parking list readers.
                    _result =
                            ParkingEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpCategory,_tmpLr,_tmpHint,_tmpUturn,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpShowerId,_tmpShowerTitle,_tmpShowerAct,_tmpLaundryId,_tmpLaundryTitle,_tmpLaundryAct,_tmpCafeTitle,_tmpCafeId,_tmpCafeAct,_tmpParksTrals,_tmpParksRefs,_tmpHasCafe,_tmpHasShower,_tmpHasHotel)
                } else {
                    // No parking with this id: null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the id and builds at most one RenleToEntity. count is nullable here, as in the
         * other tire service readers.
         */
        private fun getRenleToByIdTx(sql: String, id: String, connection: SQLiteConnection): RenleToEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // The text id is bound at index 1.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfBalancing = getColumnIndexOrThrow(_stmt, "balancing")
                val _cursorIndexOfRegrooving = getColumnIndexOrThrow(_stmt, "regrooving")
                val _cursorIndexOfHotRepair = getColumnIndexOrThrow(_stmt, "hotRepair")
                val _cursorIndexOfSellsTiresRims = getColumnIndexOrThrow(_stmt, "sellsTiresRims")
                val _cursorIndexOfLcv1416 = getColumnIndexOrThrow(_stmt, "lcv1416")
                // The entity or null, decided by one step.
                val _result: RenleToEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // count takes the nullable branch here, as in getTireServicesTx.
                    val _tmpCount: String?
                    if (_stmt.isNull(_cursorIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    // The service flags are read last, after favorit, matching the tail of the
                    // RenleToEntity constructor.
                    val _tmpBalancing: Int
                    _tmpBalancing = _stmt.getLong(_cursorIndexOfBalancing).toInt()
                    val _tmpRegrooving: Int
                    _tmpRegrooving = _stmt.getLong(_cursorIndexOfRegrooving).toInt()
                    val _tmpHotRepair: Int
                    _tmpHotRepair = _stmt.getLong(_cursorIndexOfHotRepair).toInt()
                    val _tmpSellsTiresRims: Int
                    _tmpSellsTiresRims = _stmt.getLong(_cursorIndexOfSellsTiresRims).toInt()
                    val _tmpLcv1416: Int
                    _tmpLcv1416 = _stmt.getLong(_cursorIndexOfLcv1416).toInt()
                    // Twenty-four arguments: the 19 shared fields, then balancing, regrooving,
                    // hotRepair, sellsTiresRims and lcv1416.
                    _result =
                            RenleToEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpBalancing,_tmpRegrooving,_tmpHotRepair,_tmpSellsTiresRims,_tmpLcv1416)
                } else {
                    // An unknown renleto id yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Road-filtered version of getTireServicesTx, with the same 24-field mapping and nullable
         * count.
         */
        private fun getTireServicesByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<RenleToEntity> {
            val _stmt = connection.prepare(sql)

            // Collects the renleto rows on the bound road.
            val _result = mutableListOf<RenleToEntity>()
            try {
                var _argIndex = 1
                // roadName fills the one placeholder; the rest of the method matches the
                // unfiltered reader line for line.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfBalancing = getColumnIndexOrThrow(_stmt, "balancing")
                val _cursorIndexOfRegrooving = getColumnIndexOrThrow(_stmt, "regrooving")
                val _cursorIndexOfHotRepair = getColumnIndexOrThrow(_stmt, "hotRepair")
                val _cursorIndexOfSellsTiresRims = getColumnIndexOrThrow(_stmt, "sellsTiresRims")
                val _cursorIndexOfLcv1416 = getColumnIndexOrThrow(_stmt, "lcv1416")
                // One RenleToEntity per row on that road.
                while (_stmt.step()) {
                    val _item: RenleToEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // count is nullable here, so a NULL count reaches the entity as null.
                    val _tmpCount: String?
                    if (_stmt.isNull(_cursorIndexOfCount)) {
                        _tmpCount = null
                    } else {
                        _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    }
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    val _tmpBalancing: Int
                    _tmpBalancing = _stmt.getLong(_cursorIndexOfBalancing).toInt()
                    val _tmpRegrooving: Int
                    _tmpRegrooving = _stmt.getLong(_cursorIndexOfRegrooving).toInt()
                    val _tmpHotRepair: Int
                    _tmpHotRepair = _stmt.getLong(_cursorIndexOfHotRepair).toInt()
                    val _tmpSellsTiresRims: Int
                    _tmpSellsTiresRims = _stmt.getLong(_cursorIndexOfSellsTiresRims).toInt()
                    val _tmpLcv1416: Int
                    _tmpLcv1416 = _stmt.getLong(_cursorIndexOfLcv1416).toInt()
                    // Twenty-four arguments in the same order as the other renleto readers.
                    _item =
                            RenleToEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpBalancing,_tmpRegrooving,_tmpHotRepair,_tmpSellsTiresRims,_tmpLcv1416)
                    // Appended in the order the filtered rows come back.
                    _result.add(_item)
                }
            } finally {
                // Closed on both the normal path and the exception path.
                _stmt.close()
            }

            return _result
        }

        /**
         * Binds the text id and maps at most one wash row with the 25-field layout, or returns
         * null.
         */
        private fun getWashByIdTx(sql: String, id: String, connection: SQLiteConnection): WashEntity? {
            val _stmt = connection.prepare(sql)

            try {
                var _argIndex = 1
                // The text id fills index 1.
                _stmt.bindText(_argIndex, id)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfSteamingTank = getColumnIndexOrThrow(_stmt, "steamingTank")
                val _cursorIndexOfSanitaryTrailer = getColumnIndexOrThrow(_stmt, "sanitaryTrailer")
                val _cursorIndexOfWashTank = getColumnIndexOrThrow(_stmt, "washTank")
                val _cursorIndexOfCabinDryClean = getColumnIndexOrThrow(_stmt, "cabinDryClean")
                val _cursorIndexOfLcv = getColumnIndexOrThrow(_stmt, "lcv")
                val _cursorIndexOfWarmUp = getColumnIndexOrThrow(_stmt, "warmUp")
                // Set to the entity or to null by one step.
                val _result: WashEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    // count is non-null text here, read without isNull, unlike in the renleto
                    // readers.
                    val _tmpCount: String
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    val _tmpSteamingTank: Int
                    // steamingTank is narrowed from Long to Int, with no null check.
                    _tmpSteamingTank = _stmt.getLong(_cursorIndexOfSteamingTank).toInt()
                    val _tmpSanitaryTrailer: Int
                    _tmpSanitaryTrailer = _stmt.getLong(_cursorIndexOfSanitaryTrailer).toInt()
                    val _tmpWashTank: Int
                    _tmpWashTank = _stmt.getLong(_cursorIndexOfWashTank).toInt()
                    val _tmpCabinDryClean: Int
                    _tmpCabinDryClean = _stmt.getLong(_cursorIndexOfCabinDryClean).toInt()
                    val _tmpLcv: Int
                    _tmpLcv = _stmt.getLong(_cursorIndexOfLcv).toInt()
                    val _tmpWarmUp: Int
                    _tmpWarmUp = _stmt.getLong(_cursorIndexOfWarmUp).toInt()
                    // Twenty-five arguments: the 19 shared fields, then the six wash service
                    // values.
                    _result =
                            WashEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpSteamingTank,_tmpSanitaryTrailer,_tmpWashTank,_tmpCabinDryClean,_tmpLcv,_tmpWarmUp)
                } else {
                    // An unknown wash id yields null.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Road-filtered wash reader. Its mapping matches getWashesTx and getWashByIdTx.
         */
        private fun getWashesByRoadTx(
            sql: String,
            roadName: String,
            connection: SQLiteConnection
        ): List<WashEntity> {
            val _stmt = connection.prepare(sql)

            // Collects the washes on the bound road.
            val _result = mutableListOf<WashEntity>()
            try {
                var _argIndex = 1
                // Bound at index 1 before any step, so every row the loop sees belongs to this
                // road.
                _stmt.bindText(_argIndex, roadName)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                val _cursorIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _cursorIndexOfLattitude = getColumnIndexOrThrow(_stmt, "lattitude")
                val _cursorIndexOfLongtitude = getColumnIndexOrThrow(_stmt, "longtitude")
                val _cursorIndexOfRoad = getColumnIndexOrThrow(_stmt, "road")
                val _cursorIndexOfKm = getColumnIndexOrThrow(_stmt, "km")
                val _cursorIndexOfRoadPart = getColumnIndexOrThrow(_stmt, "roadPart")
                val _cursorIndexOfRoadPartSorting = getColumnIndexOrThrow(_stmt, "roadPartSorting")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfCount = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLr = getColumnIndexOrThrow(_stmt, "lr")
                val _cursorIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                val _cursorIndexOfUturn = getColumnIndexOrThrow(_stmt, "uturn")
                val _cursorIndexOfWorkingHours = getColumnIndexOrThrow(_stmt, "workingHours")
                val _cursorIndexOfRatingPoints = getColumnIndexOrThrow(_stmt, "ratingPoints")
                val _cursorIndexOfReviewsCount = getColumnIndexOrThrow(_stmt, "reviewsCount")
                val _cursorIndexOfFavorit = getColumnIndexOrThrow(_stmt, "favorit")
                val _cursorIndexOfSteamingTank = getColumnIndexOrThrow(_stmt, "steamingTank")
                val _cursorIndexOfSanitaryTrailer = getColumnIndexOrThrow(_stmt, "sanitaryTrailer")
                val _cursorIndexOfWashTank = getColumnIndexOrThrow(_stmt, "washTank")
                val _cursorIndexOfCabinDryClean = getColumnIndexOrThrow(_stmt, "cabinDryClean")
                val _cursorIndexOfLcv = getColumnIndexOrThrow(_stmt, "lcv")
                val _cursorIndexOfWarmUp = getColumnIndexOrThrow(_stmt, "warmUp")
                // One WashEntity per matching row.
                while (_stmt.step()) {
                    val _item: WashEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String?
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_cursorIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
                    }
                    val _tmpLattitude: Double
                    _tmpLattitude = _stmt.getDouble(_cursorIndexOfLattitude)
                    val _tmpLongtitude: Double
                    _tmpLongtitude = _stmt.getDouble(_cursorIndexOfLongtitude)
                    val _tmpRoad: String?
                    if (_stmt.isNull(_cursorIndexOfRoad)) {
                        _tmpRoad = null
                    } else {
                        _tmpRoad = _stmt.getText(_cursorIndexOfRoad)
                    }
                    val _tmpKm: Int
                    _tmpKm = _stmt.getLong(_cursorIndexOfKm).toInt()
                    val _tmpRoadPart: String?
                    if (_stmt.isNull(_cursorIndexOfRoadPart)) {
                        _tmpRoadPart = null
                    } else {
                        _tmpRoadPart = _stmt.getText(_cursorIndexOfRoadPart)
                    }
                    val _tmpRoadPartSorting: Int
                    _tmpRoadPartSorting = _stmt.getLong(_cursorIndexOfRoadPartSorting).toInt()
                    val _tmpRating: Double
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
                    val _tmpCount: String
                    // count is non-null text in the wash layout.
                    _tmpCount = _stmt.getText(_cursorIndexOfCount)
                    val _tmpLr: String?
                    if (_stmt.isNull(_cursorIndexOfLr)) {
                        _tmpLr = null
                    } else {
                        _tmpLr = _stmt.getText(_cursorIndexOfLr)
                    }
                    val _tmpHint: String?
                    if (_stmt.isNull(_cursorIndexOfHint)) {
                        _tmpHint = null
                    } else {
                        _tmpHint = _stmt.getText(_cursorIndexOfHint)
                    }
                    val _tmpUturn: String?
                    if (_stmt.isNull(_cursorIndexOfUturn)) {
                        _tmpUturn = null
                    } else {
                        _tmpUturn = _stmt.getText(_cursorIndexOfUturn)
                    }
                    val _tmpWorkingHours: String?
                    if (_stmt.isNull(_cursorIndexOfWorkingHours)) {
                        _tmpWorkingHours = null
                    } else {
                        _tmpWorkingHours = _stmt.getText(_cursorIndexOfWorkingHours)
                    }
                    val _tmpRatingPoints: Double?
                    if (_stmt.isNull(_cursorIndexOfRatingPoints)) {
                        _tmpRatingPoints = null
                    } else {
                        _tmpRatingPoints = _stmt.getDouble(_cursorIndexOfRatingPoints)
                    }
                    val _tmpReviewsCount: Int?
                    if (_stmt.isNull(_cursorIndexOfReviewsCount)) {
                        _tmpReviewsCount = null
                    } else {
                        _tmpReviewsCount = _stmt.getLong(_cursorIndexOfReviewsCount).toInt()
                    }
                    val _tmpFavorit: Int?
                    if (_stmt.isNull(_cursorIndexOfFavorit)) {
                        _tmpFavorit = null
                    } else {
                        _tmpFavorit = _stmt.getLong(_cursorIndexOfFavorit).toInt()
                    }
                    val _tmpSteamingTank: Int
                    // The six service values are read as non-null Int values, starting here with
                    // steamingTank.
                    _tmpSteamingTank = _stmt.getLong(_cursorIndexOfSteamingTank).toInt()
                    val _tmpSanitaryTrailer: Int
                    _tmpSanitaryTrailer = _stmt.getLong(_cursorIndexOfSanitaryTrailer).toInt()
                    val _tmpWashTank: Int
                    _tmpWashTank = _stmt.getLong(_cursorIndexOfWashTank).toInt()
                    val _tmpCabinDryClean: Int
                    _tmpCabinDryClean = _stmt.getLong(_cursorIndexOfCabinDryClean).toInt()
                    val _tmpLcv: Int
                    _tmpLcv = _stmt.getLong(_cursorIndexOfLcv).toInt()
                    val _tmpWarmUp: Int
                    _tmpWarmUp = _stmt.getLong(_cursorIndexOfWarmUp).toInt()
                    // The same 25-argument order as the other wash readers; a change to WashEntity
                    // must reach all three.
                    _item =
                            WashEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhone,_tmpLattitude,_tmpLongtitude,_tmpRoad,_tmpKm,_tmpRoadPart,_tmpRoadPartSorting,_tmpRating,_tmpCount,_tmpLr,_tmpHint,_tmpUturn,_tmpWorkingHours,_tmpRatingPoints,_tmpReviewsCount,_tmpFavorit,_tmpSteamingTank,_tmpSanitaryTrailer,_tmpWashTank,_tmpCabinDryClean,_tmpLcv,_tmpWarmUp)
                    // Appended in row order.
                    _result.add(_item)
                }
            } finally {
                // The statement is closed here whether the loop finished or a read threw.
                _stmt.close()
            }

            // An unmatched road returns this list empty, not null.
            return _result
        }
    }
}
