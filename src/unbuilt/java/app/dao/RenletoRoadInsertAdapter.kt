package app.dao

import androidx.room.i_2
import app.model.RenleToRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class RenletoRoadInsertAdapter : i_2<RenleToRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `renleto_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  /**
   * Three placeholders, 1-based; changing the column list order means renumbering all three binds
   * below.
   */
  protected override fun bind(statement: d_2, entity: RenleToRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
