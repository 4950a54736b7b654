/*
 * Stores a ShopRoadEntity in `shop_road` with INSERT OR REPLACE; all three values are bound
 * without null checks, and sorting is converted by toLong() because bindLong needs a Long.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ShopRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class ShopRoadInsertAdapter : EntityInsertAdapter<ShopRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `shop_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ShopRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
