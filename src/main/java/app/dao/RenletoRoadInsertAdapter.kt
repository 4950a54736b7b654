/*
 * Puts a RenleToRoadEntity into `renleto_road` with INSERT OR REPLACE; id, name and sorting are
 * bound in the same order the query lists their columns.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.RenleToRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class RenletoRoadInsertAdapter : EntityInsertAdapter<RenleToRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `renleto_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RenleToRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
