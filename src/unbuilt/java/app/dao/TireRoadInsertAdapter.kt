package app.dao

import androidx.room.i_2
import app.model.RoadItem
import s1.d_2

@Suppress("DEPRECATION", "unused")
class TireRoadInsertAdapter : i_2<RoadItem>() {
  /**
   * Same `id`, `name`, `sorting` layout as the other road tables, bound 1 to 3.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tire_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: RoadItem) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
