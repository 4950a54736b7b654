package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.model.PushAckEventEntity
import p1.l_2
import p1.p_2
import s1.b_2
import s1.d_2
import za.r_2

class PushAckEventDaoImpl(private val db: RoomDatabase) : EntryStore {
  private val insertionAdapter = PushAckEventInsertionAdapter()

  /**
   * Deletes every row whose id is in ids. The IN list needs one placeholder per id, because
   * binding starts at index 1 and follows list order.
   */
  override fun saveEntries(ids: List<Long>) {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM push_ack_events WHERE id IN (")
    p_2.a(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    p1.b_2.d(db, false, true) { _connection ->
      executeDeleteByIds(_sql, ids, _connection)
    }
  }

  /**
   * Inserts the event and returns the row id of the insert, not a count of rows.
   */
  override fun countEntries(event: PushAckEventEntity): Long {
    return p1.b_2.d(db, false, true) { _connection ->
      insertEventOnConnection(event, _connection)
    }
  }

  /**
   * Returns up to limit events, lowest id first. In SQLite, a negative LIMIT means no upper bound.
   */
  override fun loadEntries(limit: Int): List<PushAckEventEntity> {
    return p1.b_2.d(db, true, false) { _connection ->
      queryEventsBatch("SELECT * FROM push_ack_events ORDER BY id ASC LIMIT ?", limit, _connection)
    }
  }

  private fun executeDeleteByIds(
    sql: String,
    ids: List<Long>,
    connection: b_2
  ) {
    val statement = connection.e1(sql)
    try {
      var _argIndex: Int = 1
      // Each id takes the next index: for ids [7, 9], 7 goes to 1 and 9 goes to 2.
      for (_item: Long in ids) {
        statement.bindLong(_argIndex, _item)
        _argIndex++
      }
      statement.X0()
    } finally {
      // Closed in finally, so a failed delete still releases the statement.
      statement.close()
    }
  }

  private fun insertEventOnConnection(event: PushAckEventEntity, connection: b_2): Long
      = insertionAdapter.insertAndReturnId(connection, event)

  private fun queryEventsBatch(
    sql: String,
    limit: Int,
    connection: b_2
  ): List<PushAckEventEntity> {
    val statement = connection.e1(sql)
    try {
      statement.bindLong(1, limit.toLong())
      val _columnIndexOfId: Int = l_2.d(statement, "id")
      val _columnIndexOfDeliveryId: Int = l_2.d(statement, "deliveryId")
      val _columnIndexOfType: Int = l_2.d(statement, "type")
      val _columnIndexOfAt: Int = l_2.d(statement, "at")
      val _columnIndexOfCreatedAt: Int = l_2.d(statement, "createdAt")
      val _result: MutableList<PushAckEventEntity> = mutableListOf()
      while (statement.X0()) {
        val _item: PushAckEventEntity
        val _tmpAckId: Long
        _tmpAckId = statement.getLong(_columnIndexOfId)
        val _tmpDeliveryId: String
        _tmpDeliveryId = statement.q0(_columnIndexOfDeliveryId)
        val _tmpType: String
        _tmpType = statement.q0(_columnIndexOfType)
        val _tmpAt: String
        _tmpAt = statement.q0(_columnIndexOfAt)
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
    fun emptyList() = r_2.l()
  }

  private class PushAckEventInsertionAdapter : EntityInsertAdapter<PushAckEventEntity>() {
    protected fun bindEvent(statement: d_2, entity: PushAckEventEntity) {
      statement.bindLong(1, entity.ackId)
      statement.T(2, entity.deliveryId)
      statement.T(3, entity.type)
      statement.T(4, entity.at)
      statement.bindLong(5, entity.createdAt)
    }

    /**
     * OR ABORT makes a key conflict fail the insert instead of replacing the row, unlike the other
     * adapters. An ackId of 0 becomes NULL.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `push_ack_events` (`id`,`deliveryId`,`type`,`at`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: d_2, entity: PushAckEventEntity) {
      bindEvent(statement, entity)
    }
  }
}
