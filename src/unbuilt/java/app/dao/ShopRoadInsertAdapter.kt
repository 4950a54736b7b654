package app.dao

import androidx.room.i_2
import app.model.ShopRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class ShopRoadInsertAdapter : i_2<ShopRoadEntity>() {
  /**
   * A conflicting row is deleted and replaced, so all three columns are rewritten together.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `shop_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: ShopRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
