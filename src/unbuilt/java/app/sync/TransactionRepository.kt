/*
 * Loads a client's acts, transactions and reconcile acts as a ResultX: from the API when the
 * network is available, otherwise from ActDocumentDao. The type argument picks which one of the
 * three lists is filled from local storage, and any other value gives a ResultX with every list
 * empty. Online, the lambdas chained onto g_2 fetch the documents, pass the result through
 * cacheResult to store it, and hand errors to fallbackOnError. fallbackOnError repeats the same
 * DAO queries as the offline branch, so the two must be changed together.
 */
package app.sync

import android.content.Context
import app.api.ApiClient
import app.dao.ActDocumentDao
import app.dao.RoadDao
import app.mapper.ActMapper
import app.mapper.EntityMapper
import app.util.AppUtils
import ca.m_2
import com.google.gson.JsonSyntaxException
import com.garvenor.dornet.data.api.model.ResultX
import pc.g_2

class TransactionRepository(
    val ktorApi: ApiClient,
    private val dataMapper: EntityMapper,
    private val dataDao: RoadDao,
    private val clientDocsDao: ActDocumentDao,
    private val context: Context
) {
    /**
     * clientId is turned into a String for every DAO query and for ResultX.clientId, so client 42
     * is looked up as "42".
     */
    fun fetchData(token: String, clientId: Int, type: Int): m_2<ResultX> {
        if (AppUtils.isNetworkAvailable(context)) {
            return g_2.c { ktorApi.fetchDocuments(token, clientId) }
                .k { it.getOrThrow() }
                .k { result ->
                    cacheResult(clientId, result)
                }
                .n { error ->
                    fallbackOnError(type, clientId, error)
                }
        } else {
            // In each case the DAO query runs as soon as fetchData is called, outside the lambda
            // given to g_2.c; only building the ResultX happens inside it.
            return when (type) {
                1 -> {
                    // Type 1 fills only acts, from findDocumentsByAct rows mapped through
                    // ActMapper.toAct.
                    val localActs = clientDocsDao.findDocumentsByAct(clientId.toString()).map { ActMapper.toAct(it) }
                    g_2.c {
                        ResultX(
                            acts = localActs,
                            clientId = clientId.toString(),
                            reconcileActs = listOf(),
                            transactions = listOf()
                        )
                    }
                }

                2 -> {
                    // Type 2 fills only transactions, from findActsByCustomer rows.
                    val localTransactions = clientDocsDao.findActsByCustomer(clientId.toString()).map { ActMapper.toTransaction(it) }
                    g_2.c {
                        ResultX(
                            acts = listOf(),
                            clientId = clientId.toString(),
                            reconcileActs = listOf(),
                            transactions = localTransactions
                        )
                    }
                }

                3 -> {
                    // Type 3 fills only reconcileActs, from findDocumentsByName rows.
                    val localReconcileActs = clientDocsDao.findDocumentsByName(clientId.toString()).map { ActMapper.toReconcileAct(it) }
                    g_2.c {
                        ResultX(
                            acts = listOf(),
                            clientId = clientId.toString(),
                            reconcileActs = localReconcileActs,
                            transactions = listOf()
                        )
                    }
                }

                else -> {
                    // Unknown types make no DAO query at all.
                    g_2.c {
                        ResultX(
                            acts = listOf(),
                            clientId = clientId.toString(),
                            reconcileActs = listOf(),
                            transactions = listOf()
                        )
                    }
                }
            }
        }
    }

    // Cache the result after a successful API call
    private fun cacheResult(clientId: Int, response: ResultX): ResultX {
        // Response transactions become entities tagged with the client id and are passed to
        // deleteActs; reconcile acts go to deleteDocuments below.
        val transactions = response.transactions.map { ActMapper.toTransactionEntity(it, clientId.toString()) }
        clientDocsDao.deleteActs(transactions)
        val reconcileActs = response.reconcileActs.map { ActMapper.toReconcileActEntity(it, clientId.toString()) }
        clientDocsDao.deleteDocuments(reconcileActs)
        // Save each act with its documents, linked by the act's hash code
        response.acts.forEach {
            val actEntity = ActMapper.toActEntity(it, clientId.toString())
            val documentEntities = ActMapper.toDocumentEntities(it, it.hashCode())
            // Each act is written with its own documents in one saveDocuments call; an empty acts
            // list writes nothing.
            clientDocsDao.saveDocuments(actEntity, documentEntities)
        }
        // The response is returned unchanged, so the caller receives exactly the data that was
        // stored.
        return response
    }

    // Retrieve existing data as a secondary source if API call fails
    private fun fallbackOnError(type: Int, clientId: Int, error: Throwable): ResultX? {
        error.printStackTrace() // Log the error for debugging

        // A Gson parse failure yields null rather than local data; every other error falls through
        // to the DAO lookup.
        if (error is JsonSyntaxException) return null
        println("type $type")
        // Same type mapping as the offline branch: 1 acts, 2 transactions, 3 reconcile acts,
        // anything else all lists empty.
        when (type) {
            1 -> {
                val localActs = clientDocsDao.findDocumentsByAct(clientId.toString()).map { ActMapper.toAct(it) }
                return ResultX(
                    acts = localActs,
                    clientId = clientId.toString(),
                    reconcileActs = listOf(),
                    transactions = listOf()
                )
            }
            2 -> {
                val localTransactions = clientDocsDao.findActsByCustomer(clientId.toString()).map { ActMapper.toTransaction(it) }
                return ResultX(
                    acts = listOf(),
                    clientId = clientId.toString(),
                    reconcileActs = listOf(),
                    transactions = localTransactions
                )
            }
            3 -> {
                val localReconcileActs = clientDocsDao.findDocumentsByName(clientId.toString()).map { ActMapper.toReconcileAct(it) }
                return ResultX(
                    acts = listOf(),
                    clientId = clientId.toString(),
                    reconcileActs = localReconcileActs,
                    transactions = listOf()
                )
            }
            else -> {
                // Handle unexpected types gracefully
                return ResultX(
                    acts = listOf(),
                    clientId = clientId.toString(),
                    reconcileActs = listOf(),
                    transactions = listOf()
                )
            }
        }
    }


}
