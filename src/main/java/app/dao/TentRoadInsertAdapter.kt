/*
 * Inserts a TentRoadEntity into `tent_road`, or replaces the clashing row, binding id, name and
 * sorting to placeholders 1, 2 and 3.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.TentRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class TentRoadInsertAdapter : EntityInsertAdapter<TentRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tent_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TentRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
