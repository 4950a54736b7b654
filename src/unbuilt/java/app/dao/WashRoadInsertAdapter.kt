package app.dao

import androidx.room.i_2
import app.model.WashRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class WashRoadInsertAdapter : i_2<WashRoadEntity>() {
  /**
   * Same three-column layout as the other road tables; `sorting` is bound as a long.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `wash_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: WashRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
