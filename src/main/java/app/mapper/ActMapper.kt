/*
 * Converts stored act, document, reconcile-act and transaction entities to and from the matching
 * API model types. Functions that build entities take a customerId that the model lacks, and the
 * reverse functions drop it along with the first constructor argument. Nullable reconcile-act
 * strings are stored as empty strings, so a round trip turns null into "".
 */
package app.mapper

import app.model.ActEntity
import app.model.ActWithDocuments
import app.model.DocumentEntity
import app.model.ReconcileActEntity
import app.model.TransactionEntity
import com.garvenor.dornet.data.api.model.Act
import com.garvenor.dornet.data.api.model.Document
import com.garvenor.dornet.data.api.model.ReconcileAct
import com.garvenor.dornet.data.api.model.Transaction

fun ActWithDocuments.toAct(): Act =
    Act(
        dateFrom = act.dateFrom,
        dateTo = act.dateTo,
        df = act.formattedFrom,
        documents = documents.map { it.toDocument() },
        dt = act.formattedTo,
        idate = act.issueDate
    )

private fun DocumentEntity.toDocument(): Document =
    Document(
        name = name,
        url = url
    )

/**
 * Each document becomes a row with 0 as its first argument and the given actId, so the caller
 * decides which act the documents belong to.
 */
fun Act.toDocumentEntities(actId: Int): List<DocumentEntity> =
    documents.map { DocumentEntity(0, actId, it.name, it.url) }

/**
 * The entity key is this Act's hashCode(), so it follows however Act computes hashes from its
 * fields.
 */
fun Act.toActEntity(customerId: String): ActEntity =
    ActEntity(
        id = hashCode(),
        customerId = customerId,
        dateFrom = dateFrom,
        dateTo = dateTo,
        formattedFrom = df,
        formattedTo = dt,
        issueDate = idate
    )

fun ReconcileAct.toReconcileActEntity(customerId: String): ReconcileActEntity {
    println("Mapping $this")
    return ReconcileActEntity(
        0,
        customerId = customerId,
        agent = agent,
        contract = contract,
        contractId = contractId,
        filename = filename ?: "",
        issued = issued ?: "",
        period = period,
        requested = requested,
        state = state,
        url = url ?: ""
    )
}

fun Transaction.toTransactionEntity(customerId: String): TransactionEntity =
    TransactionEntity(
        0,
        customerId = customerId,
        amount = amount,
        docId = docId,
        dt = dt,
        orgName = orgName,
        tType = tType,
        payViaQr = payViaQr,
        tdate = tdate,
        url = url
    )

fun ReconcileActEntity.toReconcileAct(): ReconcileAct {
    println("Mapping: ${this@toReconcileAct}")
    return ReconcileAct(
        agent = agent,
        contract = contract,
        contractId = contractId,
        filename = filename,
        issued = issued,
        period = period,
        requested = requested,
        state = state,
        url = url
    )
}

fun TransactionEntity.toTransaction(): Transaction =
    Transaction(
        amount = amount,
        docId = docId,
        dt = dt,
        orgName = orgName,
        tType = tType,
        payViaQr = payViaQr,
        tdate = tdate,
        url = url
    )
