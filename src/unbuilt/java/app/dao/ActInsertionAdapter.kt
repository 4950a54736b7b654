package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ActEntity
import s1.d_2

class ActInsertionAdapter : EntityInsertAdapter<ActEntity>() {
  protected fun bindAct(statement: d_2, entity: ActEntity) {
    statement.bindLong(1, entity.id)
    statement.T(2, entity.customerId)
    statement.T(3, entity.dateFrom)
    statement.T(4, entity.dateTo)
    statement.T(5, entity.formattedFrom)
    statement.T(6, entity.formattedTo)
    statement.T(7, entity.issueDate)
  }

  /**
   * Unlike most adapters here, the id is bound without nullif, so an id of 0 is stored as 0.
   * Placeholders follow the column order.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `acts` (`id`,`customer_id`,`date_from`,`date_to`,`df`,`dt`,`idate`) VALUES (?,?,?,?,?,?,?)"

  override fun bind(statement: d_2, entity: ActEntity) {
    bindAct(statement, entity)
  }
}
