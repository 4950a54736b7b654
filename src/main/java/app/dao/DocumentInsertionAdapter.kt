/*
 * Writes DocumentEntity rows into the documents table, binding id, act id, name and url in the
 * column order of the INSERT.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.DocumentEntity
import androidx.sqlite.SQLiteStatement

class DocumentInsertionAdapter : EntityInsertAdapter<DocumentEntity>() {
  protected fun bindDocument(statement: SQLiteStatement, entity: DocumentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.actId.toLong())
    val _tmpName: String? = entity.name
    // A null name goes in as SQL NULL, since bindText accepts only non-null text.
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    statement.bindText(4, entity.url)
  }

  /**
   * nullif maps id 0 to NULL, so a new document gets a generated key.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `documents` (`id`,`act_id`,`name`,`url`) VALUES (nullif(?, 0),?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: DocumentEntity) {
    bindDocument(statement, entity)
  }
}
