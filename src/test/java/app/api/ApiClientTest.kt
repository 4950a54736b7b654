package app.api

import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.data.api.model.ongoing.User
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** ApiClient's calls on the Ktor client it runs on, against a fake backend that the setting points at. */
class ApiClientTest {
    private val backend = FakeBackend()
    private val gson = Gson()
    private lateinit var api: ApiClient

    @Before
    fun setUp() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        api = ApiClient(ApiClient.createHttpClient(gson), gson)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun legacyCallsSendTheMethodTokenAndFieldsAndParseTheReply() = runBlocking {
        backend.reply(200, """{"bonus":{"bonus":"150","error_code":0}}""")
        assertEquals("150", api.fetchBonus("7").getOrThrow().bonus.bonus)
        with(backend.last) {
            assertEquals("GET" to "/app/", method to path)
            assertEquals(mapOf("token" to "YOUR_API_TOKEN", "m" to "GetBonus", "driver_id" to "7"), query)
        }

        backend.reply(200, """{"result":"ok","error":null}""")
        assertEquals("ok", api.submitReview("12", 7, "5", "Чисто").getOrThrow().result)
        with(backend.last) {
            assertEquals("POST", method)
            assertEquals(listOf("SLeaveReview", "12", "7", "5", "Чисто"), listOf(query["m"], query["sid"], query["driver_id"], query["rate"], query["review"]))
        }

        // The photo calls send their map as the body.
        backend.reply(200, """{"photos":[{"id":"1"}]}""")
        assertEquals(1, api.fetchVehiclePhotos("5").getOrThrow().photos.size)
        assertEquals("VPhotos", backend.last.query["m"])
        assertEquals(5, JsonParser.parseString(backend.last.body).asJsonObject["vid"].asInt)
    }

    @Test
    fun clientCallsSendHeadersAndJsonBodies() = runBlocking {
        backend.reply(200, """{"invoice":{"id":"5","url":"https://doc/5"}}""")
        assertEquals("https://doc/5", api.createInvoice("tok", 42, Invoice(3, "1000")).getOrThrow().invoice.url)
        with(backend.last) {
            assertEquals("POST" to "/v2/client_app/customers/42/invoices", method to path)
            assertEquals(listOf("app", "tok"), listOf(headers["client"], headers["token"]))
            assertEquals(3, JsonParser.parseString(body).asJsonObject["contract_id"].asInt)
        }

        // full_access goes out as a boolean.
        backend.reply(200, """{"status":"ok"}""")
        assertEquals("ok", api.updateUser("tok", 42, 9, User(42, "Иван", "+7900", 1, listOf(2))).getOrThrow()["status"].asString)
        with(backend.last) {
            assertEquals("PATCH" to "/v2/client_app/customers/42/users/9", method to path)
            assertEquals(true, JsonParser.parseString(body).asJsonObject["full_access"].asBoolean)
        }
    }

    @Test
    fun otherHostsFollowTheSetting() = runBlocking {
        backend.reply(200, """{"link":"https://qr","image":"img"}""")
        assertEquals("https://qr", api.fastPayment("77", "500", "Счёт").getOrThrow().link)
        with(backend.last) {
            assertEquals("/api/documents/fast-payment", path)
            assertEquals(77, JsonParser.parseString(body).asJsonObject["order_id"].asInt)
        }

        backend.reply(200, """{"inBlock":1}""")
        assertEquals(1, api.getClientStatus("А123АА", "58").getOrThrow().inBlock)
        assertEquals("/app/vehicle/client-status", backend.last.path)
        assertEquals("Bearer 58", backend.last.headers["authorization"])
    }

    @Test
    fun failuresCarryTheServersMessageOrTheStatus() = runBlocking {
        backend.reply(400, """{"message":"Неверный код"}""")
        assertEquals("Неверный код", api.fetchBonus("7").exceptionOrNull()!!.message)

        backend.reply(422, """{"error":"Группа занята"}""")
        assertEquals("Группа занята", api.getVehicleGroups("tok", 42).exceptionOrNull()!!.message)

        backend.reply(500, "oops")
        assertEquals("HTTP 500: oops", api.submitReview("12", 7, "5", "x").exceptionOrNull()!!.message)

        backend.reply(404, "")
        assertEquals("HTTP 404", api.getCompany("tok", 42).exceptionOrNull()!!.message)
        backend.reply(404, "")
        assertEquals("Not Found", api.fetchUnconfirmedOrderCount("tok", 42).exceptionOrNull()!!.message)

        // A success whose body is no JSON of the model fails too.
        backend.reply(200, "<html>")
        assertTrue(api.fetchBonus("7").isFailure)
    }
}
