/*
 * Writes a RoadItem into `tire_road` with INSERT OR REPLACE, filling placeholders 1 to 3 with id,
 * name and sorting in the order createQuery lists them.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.RoadItem
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class TireRoadInsertAdapter : EntityInsertAdapter<RoadItem>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tire_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RoadItem) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
