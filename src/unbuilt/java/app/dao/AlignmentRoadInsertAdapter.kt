package app.dao

import androidx.room.i_2
import app.model.SortedItemEntity
import s1.d_2

@Suppress("DEPRECATION", "unused")
class AlignmentRoadInsertAdapter : i_2<SortedItemEntity>() {
  /**
   * A conflicting row is replaced whole; `sorting` is bound as a long at index 3.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `alignment_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: SortedItemEntity) {
    statement.T(1, entity.id)
    statement.T(2, entity.name)
    statement.bindLong(3, entity.sorting)
  }
}
