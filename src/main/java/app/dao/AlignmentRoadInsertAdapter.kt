/*
 * Turns one SortedItemEntity into a row of `alignment_road`: createQuery supplies the three-column
 * INSERT OR REPLACE, and bind fills its placeholders with id, name and sorting.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.SortedItemEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class AlignmentRoadInsertAdapter : EntityInsertAdapter<SortedItemEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `alignment_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SortedItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
