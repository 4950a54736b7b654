package app.dao

import androidx.room.i_2
import app.model.StoreRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class StoreRoadInsertAdapter : i_2<StoreRoadEntity>() {
  /**
   * Column order here fixes the bind indices: id at 1, name at 2, sorting at 3.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `store_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: StoreRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
