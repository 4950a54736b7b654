/*
 * Declares the queries for acts, documents, transactions and reconcile acts. Only saveDocuments
 * has a body: it stores the act first, then stores each document linked to it.
 */
package app.dao

import app.model.ActEntity
import app.model.ActWithDocuments
import app.model.DocumentEntity
import app.model.ReconcileActEntity
import app.model.TransactionEntity

interface ActDocumentDao {
  fun saveDocuments(act: ActEntity, documents: List<DocumentEntity>) {
    val id = insertAct(act)
    for (doc in documents) {
      // Each document is copied with the id returned by insertAct, narrowed to Int, as its actId.
      insertDocument(doc.copy(actId = id.toInt()))
    }
  }
  fun insertAct(act: ActEntity): Long
  fun insertDocument(document: DocumentEntity)
  fun findActsByCustomer(customerId: String): List<TransactionEntity>
  fun findDocumentsByAct(actId: String): List<ActWithDocuments>
  fun deleteActs(act: List<TransactionEntity>)
  fun deleteDocuments(act: List<ReconcileActEntity>)
  fun findDocumentsByName(name: String): List<ReconcileActEntity>
}
