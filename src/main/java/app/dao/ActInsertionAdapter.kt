/*
 * Writes ActEntity rows into the acts table. bind passes the statement to bindAct, which fills the
 * seven placeholders in the column order of createQuery.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ActEntity
import androidx.sqlite.SQLiteStatement

class ActInsertionAdapter : EntityInsertAdapter<ActEntity>() {
  protected fun bindAct(statement: SQLiteStatement, entity: ActEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.customerId)
    statement.bindText(3, entity.dateFrom)
    statement.bindText(4, entity.dateTo)
    statement.bindText(5, entity.formattedFrom)
    statement.bindText(6, entity.formattedTo)
    statement.bindText(7, entity.issueDate)
  }

  /**
   * The id is bound as given, with no nullif, so 0 is stored as 0 and any matching id replaces its
   * row.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `acts` (`id`,`customer_id`,`date_from`,`date_to`,`df`,`dt`,`idate`) VALUES (?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: ActEntity) {
    bindAct(statement, entity)
  }
}
