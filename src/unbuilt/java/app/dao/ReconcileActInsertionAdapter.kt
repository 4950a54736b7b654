package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ReconcileActEntity
import s1.d_2

class ReconcileActInsertionAdapter : EntityInsertAdapter<ReconcileActEntity>() {
  /**
   * Positions 1 to 11 follow the column list, with issued going to issued_date. Issued and url may
   * be null and are bound as NULL.
   */
  protected fun bindReconcileAct(statement: d_2, entity: ReconcileActEntity) {
    statement.bindLong(1, entity.localId)
    statement.T(2, entity.customerId)
    statement.T(3, entity.agent)
    statement.T(4, entity.contract)
    statement.bindLong(5, entity.contractId)
    statement.T(6, entity.filename)
    val _tmpIssued: String? = entity.issued
    if (_tmpIssued == null) {
      statement.bindNull(7)
    } else {
      statement.T(7, _tmpIssued)
    }
    statement.T(8, entity.period)
    statement.T(9, entity.requested)
    statement.T(10, entity.state)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(11)
    } else {
      statement.T(11, _tmpUrl)
    }
  }

  /**
   * A localId of 0 becomes NULL through nullif.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reconcile_acts` (`local_id`,`customer_id`,`agent`,`contract`,`contract_id`,`filename`,`issued_date`,`period`,`requested`,`state`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: d_2, entity: ReconcileActEntity) {
    bindReconcileAct(statement, entity)
  }
}
