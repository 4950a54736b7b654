package app.dao

import androidx.room.i_2
import app.model.HistoryCacheEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class HistoryCacheInsertAdapter : i_2<HistoryCacheEntity>() {
  /**
   * If a row conflicts on a unique key, the earlier cached history is deleted and replaced.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `history_cache` (`driver_id`,`cache_history`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: HistoryCacheEntity) {
    statement.bindLong(1, entity.driverId)
    statement.T(2, entity.cacheHistory)
  }
}
