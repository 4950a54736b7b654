package app.api

import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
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
        // the id sent as a body
        assertEquals(1, api.fetchVehiclePhotos("81").getOrThrow().photos.size)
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
