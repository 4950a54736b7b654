package app.api

import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.data.api.model.ongoing.User
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.RoadServer

/** ApiClient's calls on the Ktor client it runs on, against the road-service stand-in that the setting points at. */
class ApiClientTest {
    private val server = RoadServer.start()
    private val gson = Gson()

    private fun client(base: String): ApiClient {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, base)
        return ApiClient(ApiClient.createHttpClient(gson), gson)
    }

    private val api = client(server.baseUrl)

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun legacyCallsReachTheirMethodAndParseTheReply() = runBlocking {
        // GET with the fields in the query
        assertEquals("1200", api.fetchBonus("58922").getOrThrow().bonus.bonus)
        // POST with the fields in the query
        assertEquals("Отзыв добавлен", api.submitReview("61", 58922, "5", "Чисто").getOrThrow().result)
        assertEquals("Чисто", server.state.reviews.last()["review"].asString)
        // the id sent as a body
        assertEquals(1, api.fetchVehiclePhotos("81").getOrThrow().photos.size)
    }

    @Test
    fun clientCallsCarryTheTokenAndJsonBodies() = runBlocking {
        val token = api.login(EmailLogin("director@translog.example", "dornet2026")).getOrThrow()["token"].asString
        assertTrue(api.createInvoice(token, 501, Invoice(1, "1000")).getOrThrow().invoice.url.endsWith(".pdf"))
        assertEquals(1000.0, server.state.invoices.last()["amount"].asDouble, 0.0)

        // updateUser sends full_access as a boolean
        api.updateUser(token, 501, 7002, User(501, "Орлова Анна", "79162223344", 1, listOf(1))).getOrThrow()
        assertEquals(1, server.state.clientUsers.first { it["id"].asInt == 7002 }["full_access"].asInt)
    }

    @Test
    fun otherHostsFollowTheSetting() = runBlocking {
        assertTrue(api.fastPayment("3001", "4500", "Заказ 3001").getOrThrow().link!!.endsWith("sum=4500"))
        assertEquals(0, api.getClientStatus("А123ВС77", "58922").getOrThrow().inBlock)
    }

    @Test
    fun failuresCarryTheServersMessage() = runBlocking {
        assertEquals("Водитель не найден", api.fetchBonus("999").exceptionOrNull()!!.message)
        assertEquals("Неверный токен, войдите снова", api.getVehicleGroups("old", 501).exceptionOrNull()!!.message)
        assertEquals("Неверный логин или пароль",
            api.login(EmailLogin("director@translog.example", "x")).exceptionOrNull()!!.message)
    }

    @Test
    fun failuresWithoutAMessageCarryTheStatus() = runBlocking {
        FakeBackend(502, "Bad gateway").use { assertEquals("HTTP 502: Bad gateway", client(it.baseUrl).fetchBonus("7").exceptionOrNull()!!.message) }
        FakeBackend(404, "").use { assertEquals("Not Found", client(it.baseUrl).fetchUnconfirmedOrderCount("t", 1).exceptionOrNull()!!.message) }
        // a success whose body is no JSON of the model fails too
        FakeBackend(200, "<html>").use { assertTrue(client(it.baseUrl).fetchBonus("7").isFailure) }
    }
}
