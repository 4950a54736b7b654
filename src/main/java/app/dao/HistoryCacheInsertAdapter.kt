/*
 * Saves a HistoryCacheEntity into `history_cache` by INSERT OR REPLACE, with driverId bound as an
 * integer to `driver_id` and cacheHistory bound as text.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.HistoryCacheEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class HistoryCacheInsertAdapter : EntityInsertAdapter<HistoryCacheEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `history_cache` (`driver_id`,`cache_history`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: HistoryCacheEntity) {
    statement.bindLong(1, entity.driverId.toLong())
    statement.bindText(2, entity.cacheHistory)
  }
}
