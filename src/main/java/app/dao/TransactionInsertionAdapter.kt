/*
 * Writes TransactionEntity rows into the transactions table with INSERT OR REPLACE, binding ten
 * fields in the column order of createQuery.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.TransactionEntity
import androidx.sqlite.SQLiteStatement

class TransactionInsertionAdapter : EntityInsertAdapter<TransactionEntity>() {
  protected fun bindTransaction(statement: SQLiteStatement, entity: TransactionEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.customerId)
    statement.bindDouble(3, entity.amount)
    // docId is the only nullable field and becomes SQL NULL when absent.
    val _tmpDocId: String? = entity.docId
    if (_tmpDocId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpDocId)
    }
    statement.bindText(5, entity.dt)
    statement.bindText(6, entity.orgName)
    statement.bindLong(7, entity.tType.toLong())
    // SQLite has no boolean type, so payViaQr is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.payViaQr) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    statement.bindText(9, entity.tdate)
    statement.bindText(10, entity.url)
  }

  /**
   * nullif turns id 0 into NULL so a new key is generated, while a nonzero id replaces that
   * transaction.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `transactions` (`id`,`customer_id`,`amount`,`doc_id`,`dt`,`org_name`,`t_type`,`pay_via_qr`,`tdate`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
    bindTransaction(statement, entity)
  }
}
