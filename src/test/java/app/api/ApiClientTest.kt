package app.api

import com.garvenor.dornet.ui.viewmodels.ClientStandIn
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed reply's message as the screens get it, through the client home's view model from the graph (ClientHomeTest has the server's own). */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val c = ClientStandIn()
    private val client = c.model<ClientViewModel>(c.open())

    @After
    fun tearDown() = c.stop()

    /** The message of the failure the invoice request ends in, against a server giving [status] and [body]; the setting is read on each request. */
    private fun failureFrom(status: Int, body: String) = FakeBackend(status, body).use {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl)
        client.createInvoice(1, "15000")
        c.posted<ClientViewModel.Companion.ErrorMessage>(client.onError).message
    }

    @Test
    fun failuresWithoutAMessageCarryTheStatus() {
        assertEquals("HTTP 502: Bad gateway", failureFrom(502, "Bad gateway"))
        assertEquals("HTTP 404", failureFrom(404, ""))
        // a success whose body is no JSON of the model fails too
        failureFrom(200, "<html>")
    }
}
