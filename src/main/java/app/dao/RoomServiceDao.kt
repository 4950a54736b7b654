/*
 * Room DAO for the service and driver_service tables. Writes run through performBlocking on a
 * writable connection inside a transaction and hand the entity to one of the two reusable insert
 * adapters. Reads are wrapped in RxJava Singles with RxRoom.createSingle on read-only connections
 * and do no work until they are subscribed. Each read prepares one statement and binds its single
 * text argument. It then resolves column indexes by name, maps each row positionally into an
 * entity and closes the statement in finally, whether the mapping succeeds or throws.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.model.DriverServiceEntity
import app.model.ServiceEntity
import io.reactivex.Single
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Every call gets its connection from database, and the class keeps no other mutable state.
 */
class RoomServiceDao(private val database: RoomDatabase) : ServiceDao {

    /**
     * Created once and reused by every insertService call to supply the service INSERT OR REPLACE
     * statement.
     */
    private val serviceInsertAdapter = ServiceInsertAdapter()

    /**
     * Created once and reused by every insertDriverService call for driver_service rows.
     */
    private val driverServiceInsertAdapter = DriverServiceInsertAdapter()

    override fun insertDriverService(driverServiceEntity: DriverServiceEntity) {
        // Blocks the caller until the write commits. Because inTransaction is true, an exception
        // from the adapter rolls the insert back and reaches the caller. INSERT OR REPLACE means a
        // row that conflicts with the entity is replaced rather than causing an error.
        performBlocking(
            db = database,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection: SQLiteConnection ->
            insertDriverServiceTx(
                driverServiceEntity,
                _connection,
            )
        }
    }

    /**
     * Emits every driver_service row whose pointId equals id, or an empty list when none match. id
     * is bound as text although pointId is read back as an Int, so matching depends on how SQLite
     * compares the bound text with the stored values.
     */
    override fun findDriverServicesByPoint(id: String): Single<List<DriverServiceEntity>> = RxRoom.createSingle(
        db = database,
        isReadOnly = true,
        inTransaction = false,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM driver_service WHERE pointId = ?"
        // The prepared statement holds database resources until it is closed, which is why the
        // body is wrapped in try/finally.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Placeholders are 1-based, so the only ? in the query is index 1.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // Indexes are resolved once, before stepping, because SELECT * fixes no column order
            // in the code. A missing column throws, and the Single then emits an error instead of
            // a list.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPointId: Int = getColumnIndexOrThrow(_stmt, "pointId")
            val _columnIndexOfServiceId: Int = getColumnIndexOrThrow(_stmt, "serviceId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfActivated: Int = getColumnIndexOrThrow(_stmt, "activated")
            val _result: MutableList<DriverServiceEntity> = mutableListOf()
            // step() returns true while a row is available and false once the result is exhausted,
            // which ends the loop.
            while (_stmt.step()) {
                val _item: DriverServiceEntity
                val _tmpId: Int
                // The Long from SQLite is narrowed to Int, so values outside Int range wrap; for
                // example, 4294967297 becomes 1.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpPointId: Int
                _tmpPointId = _stmt.getLong(_columnIndexOfPointId).toInt()
                val _tmpServiceId: Int
                _tmpServiceId = _stmt.getLong(_columnIndexOfServiceId).toInt()
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpActivated: Int
                _tmpActivated = _stmt.getLong(_columnIndexOfActivated).toInt()
                // Arguments are positional and must follow DriverServiceEntity's parameter order:
                // id, pointId, serviceId, title, activated.
                _item = DriverServiceEntity(_tmpId, _tmpPointId, _tmpServiceId, _tmpTitle, _tmpActivated)
                _result.add(_item)
            }
            // This list is the Single's success value.
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Emits the service rows whose text id equals id. The result is a list, so zero or several
     * matches come back as they are, without any error.
     */
    override fun findServicesById(id: String): Single<List<ServiceEntity>> = RxRoom.createSingle(
        db = database,
        isReadOnly = true,
        inTransaction = false,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM service WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            // Each name must match the column exactly as it is spelled in the service table and in
            // ServiceInsertAdapter's query, "fense" included.
            val _columnIndexOfFense: Int = getColumnIndexOrThrow(_stmt, "fense")
            val _columnIndexOfAsphalt: Int = getColumnIndexOrThrow(_stmt, "asphalt")
            val _columnIndexOfBarrier: Int = getColumnIndexOrThrow(_stmt, "barrier")
            val _columnIndexOfCctv: Int = getColumnIndexOrThrow(_stmt, "cctv")
            val _columnIndexOfCafe: Int = getColumnIndexOrThrow(_stmt, "cafe")
            val _columnIndexOfWc: Int = getColumnIndexOrThrow(_stmt, "wc")
            val _columnIndexOfShower: Int = getColumnIndexOrThrow(_stmt, "shower")
            val _columnIndexOfLaundry: Int = getColumnIndexOrThrow(_stmt, "laundry")
            val _columnIndexOfSparepartsStore: Int = getColumnIndexOrThrow(_stmt, "sparepartsStore")
            val _columnIndexOfHotel: Int = getColumnIndexOrThrow(_stmt, "hotel")
            val _columnIndexOfGroceryStore: Int = getColumnIndexOrThrow(_stmt, "groceryStore")
            val _columnIndexOfTruckWash: Int = getColumnIndexOrThrow(_stmt, "truckWash")
            val _columnIndexOfTireFitting: Int = getColumnIndexOrThrow(_stmt, "tireFitting")
            val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
            val _columnIndexOfSauna: Int = getColumnIndexOrThrow(_stmt, "sauna")
            val _columnIndexOfParksRefs: Int = getColumnIndexOrThrow(_stmt, "parksRefs")
            val _columnIndexOfParksTrals: Int = getColumnIndexOrThrow(_stmt, "parksTrals")
            val _result: MutableList<ServiceEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ServiceEntity
                val _tmpId: String
                // id is the one text column, which mirrors the bindText call in
                // ServiceInsertAdapter.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpFense: Int
                // Every flag column is narrowed the same way as in findDriverServicesByPoint, so values outside Int
                // range wrap.
                _tmpFense = _stmt.getLong(_columnIndexOfFense).toInt()
                val _tmpAsphalt: Int
                _tmpAsphalt = _stmt.getLong(_columnIndexOfAsphalt).toInt()
                val _tmpBarrier: Int
                _tmpBarrier = _stmt.getLong(_columnIndexOfBarrier).toInt()
                val _tmpCctv: Int
                _tmpCctv = _stmt.getLong(_columnIndexOfCctv).toInt()
                val _tmpCafe: Int
                _tmpCafe = _stmt.getLong(_columnIndexOfCafe).toInt()
                val _tmpWc: Int
                _tmpWc = _stmt.getLong(_columnIndexOfWc).toInt()
                val _tmpShower: Int
                _tmpShower = _stmt.getLong(_columnIndexOfShower).toInt()
                val _tmpLaundry: Int
                _tmpLaundry = _stmt.getLong(_columnIndexOfLaundry).toInt()
                val _tmpSparepartsStore: Int
                _tmpSparepartsStore = _stmt.getLong(_columnIndexOfSparepartsStore).toInt()
                val _tmpHotel: Int
                _tmpHotel = _stmt.getLong(_columnIndexOfHotel).toInt()
                val _tmpGroceryStore: Int
                _tmpGroceryStore = _stmt.getLong(_columnIndexOfGroceryStore).toInt()
                val _tmpTruckWash: Int
                _tmpTruckWash = _stmt.getLong(_columnIndexOfTruckWash).toInt()
                val _tmpTireFitting: Int
                _tmpTireFitting = _stmt.getLong(_columnIndexOfTireFitting).toInt()
                val _tmpWifi: Int
                _tmpWifi = _stmt.getLong(_columnIndexOfWifi).toInt()
                val _tmpSauna: Int
                _tmpSauna = _stmt.getLong(_columnIndexOfSauna).toInt()
                val _tmpParksRefs: Int
                _tmpParksRefs = _stmt.getLong(_columnIndexOfParksRefs).toInt()
                val _tmpParksTrals: Int
                _tmpParksTrals = _stmt.getLong(_columnIndexOfParksTrals).toInt()
                // The seventeen flags are passed after id in the same order as the column lookups
                // above, and that order must match ServiceEntity's constructor.
                _item =
                    ServiceEntity(
                        _tmpId,
                        _tmpFense,
                        _tmpAsphalt,
                        _tmpBarrier,
                        _tmpCctv,
                        _tmpCafe,
                        _tmpWc,
                        _tmpShower,
                        _tmpLaundry,
                        _tmpSparepartsStore,
                        _tmpHotel,
                        _tmpGroceryStore,
                        _tmpTruckWash,
                        _tmpTireFitting,
                        _tmpWifi,
                        _tmpSauna,
                        _tmpParksRefs,
                        _tmpParksTrals,
                    )
                _result.add(_item)
            }
            _result
        } finally {
            // Runs even when a lookup or getter throws, so the statement is never left open on the
            // error path.
            _stmt.close()
        }
    }

    /**
     * Stores one service row, using the same writable, transactional setup as insertDriverService.
     */
    override fun insertService(serviceEntity: ServiceEntity) {
        // Returns only after the transaction commits, and an adapter exception rolls the insert
        // back before it propagates.
        performBlocking(
            db = database,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection: SQLiteConnection ->
            insertServiceTx(
                serviceEntity,
                _connection,
            )
        }
    }

    /**
     * Opens no transaction of its own; it relies on the transactional connection passed in by
     * insertService.
     */
    private fun insertServiceTx(
        serviceEntity: ServiceEntity,
        _connection: SQLiteConnection
    ) {
        // The adapter prepares its query on this connection, binds the entity and executes the
        // statement.
        serviceInsertAdapter.insert(
            connection = _connection,
            entity = serviceEntity,
        )
    }

    /**
     * Like insertServiceTx, this expects the connection of an already open write transaction.
     */
    private fun insertDriverServiceTx(
        driverServiceEntity: DriverServiceEntity,
        _connection: SQLiteConnection
    ) {
        driverServiceInsertAdapter.insert(
            connection = _connection,
            entity = driverServiceEntity,
        )
    }

    public companion object {
        /**
         * The list is empty because every column maps directly to Int, Long or String, so no type
         * converters are needed.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
