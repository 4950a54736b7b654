/*
 * Writes a MailPointRoadEntity into `mailpoints_road`; createQuery and bind share the order id,
 * name, sorting, so reordering one without the other stores values in the wrong columns.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.MailPointRoadEntity
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class MailpointsRoadInsertAdapter : EntityInsertAdapter<MailPointRoadEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `mailpoints_road` (`id`,`name`,`sorting`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MailPointRoadEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.sorting.toLong())
  }
}
