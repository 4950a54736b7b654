/*
 * Maps a StoreRoadEntity to `store_road` with INSERT OR REPLACE, so an entity that clashes with an
 * existing row on a unique or primary-key column overwrites it.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.StoreRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class StoreRoadInsertAdapter : EntityInsertAdapter<StoreRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `store_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoreRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
