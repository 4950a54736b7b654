/*
 * Keeps push acknowledgement events in push_ack_events and hands them out in batches. insert adds
 * one event and returns its row id, loadBatch reads up to limit events in ascending id order, and
 * deleteByIds removes rows by id. Every call blocks on a connection from the RoomDatabase, and
 * writes run in a transaction. Because batches come out oldest id first, deleting a loaded batch's
 * ids lets the next loadBatch move on to later events.
 */
package app.dao

import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.model.PushAckEventEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class PushAckEventDaoImpl(private val db: RoomDatabase) : PushAckEventDao {
  private val insertionAdapter = PushAckEventInsertionAdapter()

  override fun deleteByIds(ids: List<Long>) {
    // The IN list gets one placeholder per id, so the SQL text depends on ids.size. Three ids give
    // IN (?,?,?), and an empty list gives IN (), which deletes nothing.
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM push_ack_events WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(db, false, true) { _connection ->
      executeDeleteByIds(_sql, ids, _connection)
    }
  }

  /**
   * Inserts the event and returns the row id of the insert.
   */
  override fun insert(event: PushAckEventEntity): Long {
    return performBlocking(db, false, true) { _connection ->
      insertEventOnConnection(event, _connection)
    }
  }

  override fun loadBatch(limit: Int): List<PushAckEventEntity> {
    // The arguments true, false ask for a read-only connection outside a transaction.
    return performBlocking(db, true, false) { _connection ->
      queryEventsBatch("SELECT * FROM push_ack_events ORDER BY id ASC LIMIT ?", limit, _connection)
    }
  }

  private fun executeDeleteByIds(
    sql: String,
    ids: List<Long>,
    connection: SQLiteConnection
  ) {
    val statement = connection.prepare(sql)
    try {
      // Parameters are 1-based, and ids bind in list order to match the placeholders built in
      // deleteByIds.
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        statement.bindLong(_argIndex, _item)
        _argIndex++
      }
      // A DELETE returns no rows, so one step runs it to completion.
      statement.step()
    } finally {
      statement.close()
    }
  }

  private fun insertEventOnConnection(event: PushAckEventEntity, connection: SQLiteConnection): Long
      = insertionAdapter.insertAndReturnId(connection, event)

  private fun queryEventsBatch(
    sql: String,
    limit: Int,
    connection: SQLiteConnection
  ): List<PushAckEventEntity> {
    val statement = connection.prepare(sql)
    try {
      // In SQLite a negative LIMIT means no limit, so -1 loads every event, and 0 loads none.
      statement.bindLong(1, limit.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
      val _columnIndexOfDeliveryId: Int = getColumnIndexOrThrow(statement, "deliveryId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
      val _columnIndexOfAt: Int = getColumnIndexOrThrow(statement, "at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
      val _result: MutableList<PushAckEventEntity> = mutableListOf()
      while (statement.step()) {
        val _item: PushAckEventEntity
        val _tmpAckId: Long
        _tmpAckId = statement.getLong(_columnIndexOfId)
        val _tmpDeliveryId: String
        _tmpDeliveryId = statement.getText(_columnIndexOfDeliveryId)
        val _tmpType: String
        _tmpType = statement.getText(_columnIndexOfType)
        val _tmpAt: String
        _tmpAt = statement.getText(_columnIndexOfAt)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
        _item =
            PushAckEventEntity(
                ackId = _tmpAckId,
                deliveryId = _tmpDeliveryId,
                type = _tmpType,
                at = _tmpAt,
                createdAt = _tmpCreatedAt,
            )
        _result.add(_item)
      }
      return _result
    } finally {
      statement.close()
    }
  }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private class PushAckEventInsertionAdapter : EntityInsertAdapter<PushAckEventEntity>() {
    protected fun bindEvent(statement: SQLiteStatement, entity: PushAckEventEntity) {
      statement.bindLong(1, entity.ackId)
      statement.bindText(2, entity.deliveryId)
      statement.bindText(3, entity.type)
      statement.bindText(4, entity.at)
      statement.bindLong(5, entity.createdAt)
    }

    /**
     * OR ABORT makes a key clash fail the insert instead of replacing an event. nullif turns ackId
     * 0 into NULL, so a new id is generated and returned by insertAndReturnId.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `push_ack_events` (`id`,`deliveryId`,`type`,`at`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PushAckEventEntity) {
      bindEvent(statement, entity)
    }
  }
}
