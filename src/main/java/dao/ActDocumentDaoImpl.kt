/*
 * Caches a client's acts, documents, transactions and reconciliation acts in Room tables and reads
 * them back per customer_id through raw SQLite statements. Writes go through the insertion
 * adapters inside a write transaction. Reads prepare a statement in query, bind its single text
 * argument and map each row by column name. The two list writers first delete every row of each
 * customer_id in the list and then insert the list, all in one transaction, so a failure also
 * rolls back the delete.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dao.ActDocumentDao
import app.dao.ActInsertionAdapter
import app.dao.DocumentInsertionAdapter
import app.dao.ReconcileActInsertionAdapter
import app.dao.TransactionInsertionAdapter
import app.model.ActEntity
import app.model.ActWithDocuments
import app.model.DocumentEntity
import app.model.ReconcileActEntity
import app.model.TransactionEntity
import kotlin.reflect.KClass

/**
 * The client's document caches: acts with their documents, transactions and reconciliation acts,
 * each kept per customer_id. The transaction and reconciliation lists replace what the customer had.
 */
class ActDocumentDaoImpl(private val db: RoomDatabase) : ActDocumentDao {
  private val actAdapter = ActInsertionAdapter()
  private val documentAdapter = DocumentInsertionAdapter()
  private val transactionAdapter = TransactionInsertionAdapter()
  private val reconcileActAdapter = ReconcileActInsertionAdapter()

  /**
   * Returns the row id that the adapter reports for the inserted act.
   */
  override fun insertAct(act: ActEntity): Long =
      performBlocking(db, false, true) { actAdapter.insertAndReturnId(it, act) }

  override fun insertDocument(document: DocumentEntity) {
    performBlocking(db, false, true) { documentAdapter.insert(it, document) }
  }

  /**
   * Reads the transactions table for the given customer_id, ordered by id. doc_id may be null, and
   * pay_via_qr is stored as an integer where any nonzero value reads as true.
   */
  override fun findActsByCustomer(customerId: String): List<TransactionEntity> =
      performBlocking(db, true, false) { connection ->
        query(connection, "SELECT * FROM transactions WHERE customer_id = ? ORDER BY id", customerId) {
          TransactionEntity(
              it.getLong(it.column("id")).toInt(), it.getText(it.column("customer_id")),
              it.getDouble(it.column("amount")), it.textOrNull(it.column("doc_id")),
              it.getText(it.column("dt")), it.getText(it.column("org_name")),
              it.getLong(it.column("t_type")).toInt(), it.getLong(it.column("pay_via_qr")) != 0L,
              it.getText(it.column("tdate")), it.getText(it.column("url")))
        }
      }

  /**
   * actId is bound as the acts' customer_id. Each act found then runs its own documents query with
   * its id as text, so n acts cost n+1 statements, all in one read transaction. No acts means no
   * documents query and an empty list.
   */
  override fun findDocumentsByAct(actId: String): List<ActWithDocuments> =
      performBlocking(db, true, true) { connection ->
        query(connection, "SELECT * FROM acts WHERE customer_id = ? ORDER BY id", actId) {
          ActEntity(
              it.getLong(it.column("id")).toInt(), it.getText(it.column("customer_id")),
              it.getText(it.column("date_from")), it.getText(it.column("date_to")),
              it.getText(it.column("df")), it.getText(it.column("dt")), it.getText(it.column("idate")))
        }.map { act ->
          ActWithDocuments(act, query(connection, "SELECT * FROM documents WHERE act_id = ? ORDER BY id", act.id.toString()) {
            DocumentEntity(
                it.getLong(it.column("id")).toInt(), it.getLong(it.column("act_id")).toInt(),
                it.textOrNull(it.column("name")), it.getText(it.column("url")))
          })
        }
      }

  /**
   * Replaces transactions per customer: for a list holding customers A and B, distinct gives one
   * DELETE for A and one for B, then the whole list is inserted. An empty list deletes nothing, so
   * it cannot clear a customer.
   */
  override fun deleteActs(act: List<TransactionEntity>) {
    performBlocking(db, false, true) { connection ->
      act.map { it.customerId }.distinct().forEach { execute(connection, "DELETE FROM transactions WHERE customer_id = ?", it) }
      transactionAdapter.insert(connection, act)
    }
  }

  /**
   * The same replace as above, applied to reconcile_acts keyed by customer_id.
   */
  override fun deleteDocuments(act: List<ReconcileActEntity>) {
    performBlocking(db, false, true) { connection ->
      act.map { it.customerId }.distinct().forEach { execute(connection, "DELETE FROM reconcile_acts WHERE customer_id = ?", it) }
      reconcileActAdapter.insert(connection, act)
    }
  }

  /**
   * name is bound as customer_id. Rows come back ordered by local_id, and issued_date and url may
   * be null.
   */
  override fun findDocumentsByName(name: String): List<ReconcileActEntity> =
      performBlocking(db, true, false) { connection ->
        query(connection, "SELECT * FROM reconcile_acts WHERE customer_id = ? ORDER BY local_id", name) {
          ReconcileActEntity(
              it.getLong(it.column("local_id")).toInt(), it.getText(it.column("customer_id")),
              it.getText(it.column("agent")), it.getText(it.column("contract")),
              it.getLong(it.column("contract_id")).toInt(), it.getText(it.column("filename")),
              it.textOrNull(it.column("issued_date")), it.getText(it.column("period")),
              it.getText(it.column("requested")), it.getText(it.column("state")), it.textOrNull(it.column("url")))
        }
      }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Throws when the result has no column of that name, so a schema change fails instead of
     * reading a wrong index.
     */
    private fun SQLiteStatement.column(name: String): Int = getColumnIndexOrThrow(this, name)

    /**
     * Keeps SQL NULL as Kotlin null for the nullable entity fields.
     */
    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

    /**
     * Binds arg to the first placeholder and steps until no row is left. The finally block closes
     * the statement even when the row mapper throws.
     */
    private fun <T> query(connection: SQLiteConnection, sql: String, arg: String, row: (SQLiteStatement) -> T): List<T> {
      val statement = connection.prepare(sql)
      try {
        statement.bindText(1, arg)
        val result = mutableListOf<T>()
        while (statement.step()) result.add(row(statement))
        return result
      } finally {
        statement.close()
      }
    }

    /**
     * A single step runs the statement. The count of changed rows is not read.
     */
    private fun execute(connection: SQLiteConnection, sql: String, arg: String) {
      val statement = connection.prepare(sql)
      try {
        statement.bindText(1, arg)
        statement.step()
      } finally {
        statement.close()
      }
    }
  }
}
