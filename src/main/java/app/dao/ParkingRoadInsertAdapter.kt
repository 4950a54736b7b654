/*
 * Inserts or replaces a ParkingRoadEntity in `parking_road`, binding id and name as text and
 * sorting as an integer to placeholders 1 to 3.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ParkingRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class ParkingRoadInsertAdapter : EntityInsertAdapter<ParkingRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `parking_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ParkingRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
