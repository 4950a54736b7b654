package app.dao

import app.model.ActEntity
import app.model.DocumentEntity

interface ActDocumentDao {
  /**
   * Each document gets a copy carrying the id returned for the act. toInt keeps only the low 32
   * bits of that id. With an empty list, only the act is inserted.
   */
  fun saveDocuments(act: ActEntity, documents: List<DocumentEntity>) {
    val id = insertAct(act)
    for (doc in documents) {
      insertDocument(doc.copy(actId = id.toInt()))
    }
  }
  fun insertAct(act: ActEntity): Long
  fun insertDocument(document: DocumentEntity)
  fun findActsByCustomer(customerId: String): List<ActEntity>
  fun findDocumentsByAct(actId: String): List<DocumentEntity>
  fun deleteActs(act: List<ActEntity>)
  fun deleteDocuments(act: List<DocumentEntity>)
  fun findDocumentsByName(name: String): List<DocumentEntity>
}
