package app.dao

import androidx.room.i_2
import app.model.MailPointRoadEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class MailpointsRoadInsertAdapter : i_2<MailPointRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `mailpoints_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  /**
   * Binds follow the column list exactly; `sorting` is the only value bound as a long here.
   */
  protected override fun bind(statement: d_2, entity: MailPointRoadEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
