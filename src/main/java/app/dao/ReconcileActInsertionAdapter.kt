/*
 * Writes ReconcileActEntity rows into reconcile_acts with INSERT OR REPLACE, binding eleven fields
 * in the statement's column order through bindReconcileAct.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ReconcileActEntity
import androidx.sqlite.SQLiteStatement

class ReconcileActInsertionAdapter : EntityInsertAdapter<ReconcileActEntity>() {
  protected fun bindReconcileAct(statement: SQLiteStatement, entity: ReconcileActEntity) {
    // localId fills local_id. nullif turns 0 into NULL so a new key is assigned, while a nonzero
    // value replaces that row.
    statement.bindLong(1, entity.localId.toLong())
    statement.bindText(2, entity.customerId)
    statement.bindText(3, entity.agent)
    statement.bindText(4, entity.contract)
    statement.bindLong(5, entity.contractId.toLong())
    statement.bindText(6, entity.filename)
    // issued and url are the two nullable fields and get bindNull when absent, since bindText
    // needs text.
    val _tmpIssued: String? = entity.issued
    if (_tmpIssued == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpIssued)
    }
    statement.bindText(8, entity.period)
    statement.bindText(9, entity.requested)
    statement.bindText(10, entity.state)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpUrl)
    }
  }

  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reconcile_acts` (`local_id`,`customer_id`,`agent`,`contract`,`contract_id`,`filename`,`issued_date`,`period`,`requested`,`state`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: ReconcileActEntity) {
    bindReconcileAct(statement, entity)
  }
}
