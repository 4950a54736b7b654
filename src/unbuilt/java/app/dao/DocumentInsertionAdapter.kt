package app.dao

import androidx.room.EntityInsertAdapter
import app.model.DocumentEntity
import s1.d_2

class DocumentInsertionAdapter : EntityInsertAdapter<DocumentEntity>() {
  /**
   * Positions 1 to 4 follow the column list in createQuery. A null name is bound as SQL NULL.
   */
  protected fun bindDocument(statement: d_2, entity: DocumentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.actId.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.T(3, _tmpName)
    }
    statement.T(4, entity.url)
  }

  /**
   * nullif stores an id of 0 as NULL.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `documents` (`id`,`act_id`,`name`,`url`) VALUES (nullif(?, 0),?,?,?)"

  override fun bind(statement: d_2, entity: DocumentEntity) {
    bindDocument(statement, entity)
  }
}
