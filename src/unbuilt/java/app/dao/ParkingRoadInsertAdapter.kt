package app.dao

import androidx.room.i_2
import app.model.ParkingRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class ParkingRoadInsertAdapter : i_2<ParkingRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `parking_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  /**
   * Properties roadId and roadName feed columns `id` and `name`; the query must match the table.
   */
  protected override fun bind(statement: d_2, entity: ParkingRoadEntity) {
    statement.T(1, entity.roadId)
    statement.T(2, entity.roadName)
    statement.bindLong(3, entity.sorting)
  }
}
