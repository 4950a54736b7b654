/*
 * Puts a WashRoadEntity into `wash_road`; id and name go in as text and sorting as an integer, and
 * none of them is checked for null.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.WashRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class WashRoadInsertAdapter : EntityInsertAdapter<WashRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `wash_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: WashRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
