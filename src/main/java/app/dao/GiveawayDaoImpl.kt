/*
 * Stores and reads giveaway and bonus rows in a Room database through raw SQLite statements. Each
 * insert or delete method asks performBlocking for a writable connection inside a transaction.
 * Inserts hand that connection to one of the private insert adapters, which binds entity fields to
 * an INSERT OR REPLACE statement. Each read either blocks the caller through performBlocking or
 * defers the work into an RxJava Single through RxRoom.createSingle. In both cases a read-only
 * connection, with no transaction, goes to a companion helper that prepares the SQL, maps rows by
 * column name and closes the statement.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.reactivex.Single
import app.model.ActiveGiveawayEntity
import app.model.BonusEntity
import app.model.BonusTypeEntity
import com.garvenor.dornet.data.database.entity.CanteenEntity
import app.model.DriverTypeInfo
import app.model.GiveawayInfoEntity
import app.model.UnusedBonusEntity

/**
 * Implements GiveawayDao against the database passed in. Every field is a val set at construction,
 * so the instance keeps no mutable state of its own between calls.
 */
class GiveawayDaoImpl(
    __db: RoomDatabase
) : GiveawayDao {
    /**
     * Every query and write goes through this database. The DAO never opens connections itself; it
     * receives them as the argument of the performBlocking and createSingle callbacks.
     */
    private val database: RoomDatabase = __db

    /**
     * Writes BonusTypeEntity rows into the bonus table for insertBonusType. The adapter is built
     * once and reused on every call.
     */
    private val bonusTypeInserter: BonusTypeInserter = BonusTypeInserter()

    /**
     * Writes UnusedBonusEntity rows into unusedbonus for insertUnusedBonus.
     */
    private val unusedBonusInserter: UnusedBonusInserter = UnusedBonusInserter()

    private val canteenInserter: CanteenInserter = CanteenInserter()

    /**
     * Writes BonusEntity rows into bonususer for insertBonus.
     */
    private val bonusUserInserter: BonusUserInserter = BonusUserInserter()

    /**
     * Writes DriverTypeInfo rows into nonactivatedbonus for insertNonactivatedBonus.
     */
    private val nonactivatedBonusInserter: NonactivatedBonusInserter = NonactivatedBonusInserter()

    /**
     * Writes ActiveGiveawayEntity rows into activegiveaway for insertActiveGiveaway.
     */
    private val activeGiveawayInserter: ActiveGiveawayInserter = ActiveGiveawayInserter()

    /**
     * Writes GiveawayInfoEntity rows into giveawayinfo for insertGiveawayInfo.
     */
    private val giveawayInfoInserter: GiveawayInfoInserter = GiveawayInfoInserter()

    /**
     * The arguments false, true ask for a writable connection and wrap the insert in a
     * transaction, so an exception thrown while binding or stepping leaves no partial write. A row
     * that collides on a unique key is replaced rather than added twice.
     */
    override fun insertGiveawayInfo(giveawayInfoEntity: GiveawayInfoEntity) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            giveawayInfoInserter.insert(_connection, giveawayInfoEntity)
        })
    }

    /**
     * Same write path as insertGiveawayInfo, aimed at the activegiveaway table.
     */
    override fun insertActiveGiveaway(activeGiveawayEntity: ActiveGiveawayEntity) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            activeGiveawayInserter.insert(_connection, activeGiveawayEntity)
        })
    }

    /**
     * The entity's typeId becomes the id column through nullif in the adapter's SQL, so a typeId
     * of 0 is stored as NULL rather than 0.
     */
    override fun insertNonactivatedBonus(nonactivatedBonusEntity: DriverTypeInfo) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            nonactivatedBonusInserter.insert(_connection, nonactivatedBonusEntity)
        })
    }

    /**
     * Writes into bonususer, the same table that getBonus and findBonus read and that deleteBonus
     * empties.
     */
    override fun insertBonus(bonusEntity: BonusEntity) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            bonusUserInserter.insert(_connection, bonusEntity)
        })
    }

    override fun insertBonusType(bonusTypeEntity: BonusTypeEntity) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            bonusTypeInserter.insert(_connection, bonusTypeEntity)
        })
    }

    override fun insertUnusedBonus(unusedBonusEntity: UnusedBonusEntity) {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            unusedBonusInserter.insert(_connection, unusedBonusEntity)
        })
    }

    /**
     * The statement has no WHERE clause, so it removes every row of bonususer in one step. It runs
     * in a write transaction like the inserts.
     */
    override fun deleteBonus() {
        performBlocking<Unit>(this.database, false, true, { _connection ->
            executeStatement("DELETE FROM bonususer", _connection)
        })
    }

    /**
     * Blocks the calling thread on a read-only connection without a transaction. Only the first
     * row is mapped; with no ORDER BY, SQL leaves unspecified which row that is when the table
     * holds more than one.
     */
    override fun getBonus(): BonusEntity {
        val sql = "SELECT * FROM bonususer"
        return performBlocking<BonusEntity>(this.database, true, false, { _connection ->
            queryBonusUserSingle(sql, _connection)
        })
    }

    /**
     * The query runs only when the returned Single is subscribed, and each subscription runs it
     * again. An empty table yields an empty list, not an error.
     */
    override fun findActiveGiveaways(): Single<List<ActiveGiveawayEntity>> {
        val sql = "SELECT * FROM activegiveaway"
        return RxRoom.createSingle<List<ActiveGiveawayEntity>>(this.database, true, false, { _connection ->
            queryActiveGiveaways(sql, _connection)
        })
    }

    /**
     * This runs the same query as findActiveGiveaways, but it blocks the calling thread and returns
     * the list directly.
     */
    override fun getActiveGiveaways(): List<ActiveGiveawayEntity> {
        val _sql = "SELECT * FROM activegiveaway"
        // Reads through queryActiveGiveawayList, whose row mapping matches queryActiveGiveaways
        // column for column. A change to the activegiveaway columns must be made in both helpers.
        return performBlocking<List<ActiveGiveawayEntity>>(this.database, true, false, { _connection ->
            queryActiveGiveawayList(_sql, _connection)
        })
    }

    override fun findGiveawayInfo(giveawayId: String): Single<List<GiveawayInfoEntity>> {
        // The comparison `? = id` behaves like `id = ?`. The id is bound as a text parameter
        // rather than spliced into the SQL, and an id with no match yields an empty list.
        val _sql = "SELECT * FROM giveawayinfo WHERE ? = id"
        return RxRoom.createSingle<List<GiveawayInfoEntity>>(this.database, true, false, { _connection ->
            queryGiveawayInfoById(_sql, giveawayId, _connection)
        })
    }

    override fun findBonus(): Single<BonusEntity> {
        // Same query as getBonus, but it is deferred until subscription and uses
        // queryBonusUserOrNull. That helper returns null for an empty table instead of throwing.
        val _sql = "SELECT * FROM bonususer"
        return RxRoom.createSingle<BonusEntity>(this.database, true, false, { _connection ->
            queryBonusUserOrNull(_sql, _connection)
        })
    }

    override fun deleteUnusedBonus(driverId: String) {
        // Only rows whose driverId equals the argument are removed. When no row matches, nothing
        // is deleted and no error is raised.
        performBlocking<Unit>(this.database, false, true, { _connection ->
            executeStatementWithArg("DELETE FROM unusedbonus WHERE ? = driverId", driverId, _connection)
        })
    }

    /**
     * Each bind position is 1-based and must match the column at the same place in the list in
     * createQuery. For example, position 3 fills bonusPoints, which is stored as text.
     */
    private class BonusTypeInserter : EntityInsertAdapter<BonusTypeEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bonus` (`typeId`,`typeName`,`bonusPoints`,`imgUrl`,`description`,`fromUrl`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: BonusTypeEntity) {
            statement.bindText(1, entity.typeId)
            statement.bindText(2, entity.typeName)
            statement.bindText(3, entity.bonusPoints)
            statement.bindText(4, entity.imgUrl)
            statement.bindText(5, entity.description)
            statement.bindText(6, entity.fromUrl)
        }
    }

    private class CanteenInserter : EntityInsertAdapter<CanteenEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `canteen` (`canteenId`,`name`,`phone`,`road`,`km`,`reviewsCount`,`rating`,`address`,`lattitude`,`longtitude`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Binding is not supported by this adapter; it always fails.
        protected override fun bind(statement: SQLiteStatement, entity: CanteenEntity) {
            throw NullPointerException()
        }
    }

    private class UnusedBonusInserter : EntityInsertAdapter<UnusedBonusEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `unusedbonus` (`id`,`typeName`,`bonusCode`,`dataActivated`,`dataExpired`,`isActive`,`driverId`,`message`,`amount`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: UnusedBonusEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.typeName)
            statement.bindText(3, entity.bonusCode)
            statement.bindText(4, entity.dataActivated)
            statement.bindText(5, entity.dataExpired)
            // SQLite has no boolean storage type, so isActive is written as 1 for true and 0 for
            // false. Anything reading this column back must map 1 and 0 the same way.
            statement.bindLong(6, if (entity.isActive) 1L else 0L)
            statement.bindText(7, entity.driverId)
            statement.bindText(8, entity.message)
            // amount is converted with toLong and bound as an integer value in the last of the
            // nine positions.
            statement.bindLong(9, entity.amount.toLong())
        }
    }

    private class BonusUserInserter : EntityInsertAdapter<BonusEntity>() {
        /**
         * Two text columns, read back by name in queryBonusUserOrNull and queryBonusUserSingle.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bonususer` (`driverId`,`bonus`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: BonusEntity) {
            statement.bindText(1, entity.driverId)
            statement.bindText(2, entity.bonus)
        }
    }

    private class ActiveGiveawayInserter : EntityInsertAdapter<ActiveGiveawayEntity>() {
        /**
         * The entity properties createdAt and endedAt map to the snake_case columns created_at and
         * ended_at. The query helpers look them up by these same names.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `activegiveaway` (`id`,`name`,`created_at`,`ended_at`,`photo`,`description`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ActiveGiveawayEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.createdAt)
            statement.bindText(4, entity.endedAt)
            statement.bindText(5, entity.photo)
            statement.bindText(6, entity.description)
        }
    }

    private class NonactivatedBonusInserter : EntityInsertAdapter<DriverTypeInfo>() {
        /**
         * nullif(?, 0) turns a bound 0 into NULL and passes any other value through. For example,
         * typeId 0 stores NULL in id, while typeId 7 stores 7.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nonactivatedbonus` (`id`,`typeName`,`driverId`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DriverTypeInfo) {
            // typeId is widened with toLong because it fills the integer parameter that nullif
            // compares against 0.
            statement.bindLong(1, entity.typeId.toLong())
            statement.bindText(2, entity.typeName)
            statement.bindText(3, entity.driverId)
        }
    }

    private class GiveawayInfoInserter : EntityInsertAdapter<GiveawayInfoEntity>() {
        /**
         * Three text columns, matched by name when queryGiveawayInfoById maps rows back.
         */
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `giveawayinfo` (`id`,`url`,`availability`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: GiveawayInfoEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.url)
            statement.bindText(3, entity.availability)
        }
    }

    /**
     * Statement helpers shared by the DAO methods. Each one prepares its own statement on the
     * connection it is given and closes it in finally, so the statement is released even when
     * binding, stepping or mapping throws.
     */
    companion object {
        /**
         * Returns an empty list, since every column in this DAO is bound and read directly as text
         * or integer.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Suits statements that return no rows: a single step() call executes them, and its result
         * is not checked.
         */
        private fun executeStatement(sql: String, _connection: SQLiteConnection) {
            var _stmt = _connection.prepare(sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds arg1 to the first and only parameter before the single step() that runs the
         * statement.
         */
        private fun executeStatementWithArg(sql: String, arg1: String, _connection: SQLiteConnection) {
            var _stmt = _connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, arg1)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Column indices are looked up by name once, before the loop, so the column order produced
         * by SELECT * does not matter. A missing column throws before any row is read. Each step()
         * that returns true adds one entity, so an empty table gives an empty list.
         */
        private fun queryActiveGiveaways(sql: String, _connection: SQLiteConnection): List<ActiveGiveawayEntity> {
            var _stmt = _connection.prepare(sql)
            try {
                var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                var _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                var _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                var _columnIndexOfEndedAt = getColumnIndexOrThrow(_stmt, "ended_at")
                var _columnIndexOfPhoto = getColumnIndexOrThrow(_stmt, "photo")
                var _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                var _result: MutableList<ActiveGiveawayEntity> = mutableListOf()
                while (_stmt.step()) {
                    var _item: ActiveGiveawayEntity
                    var _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    var _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    var _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    var _tmpEndedAt: String
                    _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
                    var _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    var _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    _item = ActiveGiveawayEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpEndedAt, _tmpPhoto, _tmpDescription)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Duplicates the mapping in queryActiveGiveaways line for line, and the two must be kept
         * in step.
         */
        private fun queryActiveGiveawayList(sql: String, _connection: SQLiteConnection): List<ActiveGiveawayEntity> {
            var _stmt = _connection.prepare(sql)
            try {
                var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                var _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                var _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                var _columnIndexOfEndedAt = getColumnIndexOrThrow(_stmt, "ended_at")
                var _columnIndexOfPhoto = getColumnIndexOrThrow(_stmt, "photo")
                var _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                var _result: MutableList<ActiveGiveawayEntity> = mutableListOf()
                while (_stmt.step()) {
                    var _item: ActiveGiveawayEntity
                    var _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    var _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    var _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    var _tmpEndedAt: String
                    _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
                    var _tmpPhoto: String
                    _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
                    var _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    _item = ActiveGiveawayEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpEndedAt, _tmpPhoto, _tmpDescription)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * step() runs at most once, so only the first row is mapped and any further rows are
         * ignored. If no row exists, _result stays null and null is returned.
         */
        private fun queryBonusUserOrNull(sql: String, _connection: SQLiteConnection): BonusEntity? {
            var _stmt = _connection.prepare(sql)
            try {
                var _columnIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driverId")
                var _columnIndexOfBonus = getColumnIndexOrThrow(_stmt, "bonus")
                var _result: BonusEntity? = null
                var _resultRecord: BonusEntity
                if (_stmt.step()) {
                    var _tmpDriverId: String
                    _tmpDriverId = _stmt.getText(_columnIndexOfDriverId)
                    var _tmpBonus: String
                    _tmpBonus = _stmt.getText(_columnIndexOfBonus)
                    _resultRecord = BonusEntity(_tmpDriverId, _tmpBonus)
                    _result = _resultRecord
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * The id is bound before the first step(), because step() runs the query with whatever is
         * bound at that point. Matching rows are collected in the order the query returns them.
         */
        private fun queryGiveawayInfoById(sql: String, id: String, _connection: SQLiteConnection): List<GiveawayInfoEntity> {
            var _stmt = _connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                var _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                var _columnIndexOfAvailability = getColumnIndexOrThrow(_stmt, "availability")
                var _result: MutableList<GiveawayInfoEntity> = mutableListOf()
                while (_stmt.step()) {
                    var _item: GiveawayInfoEntity
                    var _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    var _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    var _tmpAvailability: String
                    _tmpAvailability = _stmt.getText(_columnIndexOfAvailability)
                    _item = GiveawayInfoEntity(_tmpId, _tmpUrl, _tmpAvailability)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Unlike queryBonusUserOrNull, this helper never returns null: it maps the first row or
         * falls into the else branch. As in that helper, later rows are ignored.
         */
        private fun queryBonusUserSingle(sql: String, _connection: SQLiteConnection): BonusEntity {
            var _stmt = _connection.prepare(sql)
            try {
                var _columnIndexOfDriverId = getColumnIndexOrThrow(_stmt, "driverId")
                var _columnIndexOfBonus = getColumnIndexOrThrow(_stmt, "bonus")
                var _result: BonusEntity
                if (_stmt.step()) {
                    var _tmpDriverId: String
                    _tmpDriverId = _stmt.getText(_columnIndexOfDriverId)
                    var _tmpBonus: String
                    _tmpBonus = _stmt.getText(_columnIndexOfBonus)
                    _result = BonusEntity(_tmpDriverId, _tmpBonus)
                } else {
                    // An empty bonususer table throws IllegalStateException here rather than
                    // returning null. Callers of getBonus must be sure a row exists.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.garvenor.dornet.`data`.database.entity.BonusEntity'.")
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
