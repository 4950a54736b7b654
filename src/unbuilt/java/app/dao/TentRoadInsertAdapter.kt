package app.dao

import androidx.room.i_2
import app.model.TentRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class TentRoadInsertAdapter : i_2<TentRoadEntity>() {
  /**
   * Three placeholders in order `id`, `name`, `sorting`; the bind indices below must follow it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tent_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: TentRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
