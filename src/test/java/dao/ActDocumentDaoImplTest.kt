package dao

import android.app.Application
import app.model.ActEntity
import app.model.DocumentEntity
import app.model.ReconcileActEntity
import app.model.TransactionEntity
import com.garvenor.dornet.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The client's document caches (acts with documents, transactions, reconciliation acts) per customer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActDocumentDaoImplTest {
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication())
    private val dao = db.actDocumentDao()

    @After
    fun close() = db.close()

    @Test
    fun anActKeepsOnlyTheDocumentsOfItsLastSave() {
        dao.saveDocuments(act(11, "42"), listOf(document("акт.pdf"), document("счёт.pdf")))
        dao.saveDocuments(act(11, "42"), listOf(document("акт2.pdf")))
        dao.saveDocuments(act(12, "43"), listOf(document("чужой.pdf")))

        val acts = dao.findDocumentsByAct("42")
        assertEquals(listOf(11), acts.map { it.act.id })
        assertEquals(listOf("акт2.pdf"), acts.single().documents.map { it.name })
        assertEquals("01.01.2024", acts.single().act.formattedFrom)
    }

    @Test
    fun transactionsAndReconcileActsReplaceWhatTheCustomerHad() {
        dao.deleteActs(listOf(transaction("42", 100.0), transaction("42", 200.0), transaction("43", 5.0)))
        dao.deleteActs(listOf(transaction("42", 300.0)))
        dao.deleteDocuments(listOf(reconcile("42", null), reconcile("43", "https://r/43")))
        dao.deleteDocuments(listOf(reconcile("42", "https://r/42")))

        assertEquals(listOf(300.0), dao.findActsByCustomer("42").map { it.amount })
        assertEquals(listOf(5.0), dao.findActsByCustomer("43").map { it.amount })
        assertEquals(listOf("https://r/42"), dao.findDocumentsByName("42").map { it.url })
        assertEquals(true, dao.findActsByCustomer("43").single().payViaQr)
    }

    private fun act(id: Int, customer: String) = ActEntity(id, customer, "2024-01-01", "2024-01-31", "01.01.2024", "31.01.2024", "2024-02-01")
    private fun document(name: String) = DocumentEntity(0, 0, name, "https://d/$name")
    private fun transaction(customer: String, amount: Double) = TransactionEntity(0, customer, amount, null, "2024-01-01", "ООО Ромашка", 1, true, "01.01.2024", "")
    private fun reconcile(customer: String, url: String?) = ReconcileActEntity(0, customer, "Агент", "Договор", 1, "акт.pdf", null, "2024", "2024-02-01", "ready", url)
}
