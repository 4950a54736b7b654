package app.api

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import com.garvenor.dornet.notification.push.PushCurrentUser
import com.garvenor.dornet.notification.push.PushService2
import com.garvenor.dornet.notification.push.RegisterDeviceRequest
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit interfaces on a Retrofit built as the app builds it, with its host from the setting. */
class RetrofitServicesTest {
    private val backend = FakeBackend()
    private val retrofit = run {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiClient.baseUrl("https://api.road-service.example"))
            .build()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun apiSendsLegacyAndClientCallsAndParsesTheReplies() {
        val api = retrofit.create(Api::class.java)
        backend.reply(200, """{"reviews":[{"id":"1"},{"id":"2"}]}""")
        assertEquals(2, api.getParkingReviews("5", 2).blockingGet().reviews.size)
        assertEquals(
            mapOf("token" to "YOUR_API_TOKEN", "m" to "PReviews", "cnt" to "10", "pid" to "5", "page" to "2"),
            backend.last.query
        )

        backend.reply(200, """{"id":3}""")
        assertEquals(3, api.addVehicleGroup("tok", 42, VehicleGroup("Тягачи")).blockingGet()["id"].asInt)
        with(backend.last) {
            assertEquals("POST" to "/v2/client_app/customers/42/vehicle_groups", method to path)
            assertEquals(listOf("app", "tok"), listOf(headers["client"], headers["token"]))
            assertEquals("Тягачи", JsonParser.parseString(body).asJsonObject["name"].asString)
        }

        // The screens read "message" from the error body of the HttpException.
        backend.reply(400, """{"message":"Группа уже есть"}""")
        try {
            api.addVehicleGroup("tok", 42, VehicleGroup("Тягачи")).blockingGet()
            fail()
        } catch (e: HttpException) {
            assertEquals(400, e.code())
            assertEquals("Группа уже есть", JsonParser.parseString(e.response()!!.errorBody()!!.string()).asJsonObject["message"].asString)
        }
    }

    @Test
    fun apiServiceGivesRxJava3ToTheDriversRepositories() {
        backend.reply(200, """{"result":"ok","error":null}""")
        val result = retrofit.create(ApiService::class.java).leaveStoreReview("8", 7, "4", "Хорошо").blockingGet()
        assertEquals("ok", result.result)
        assertNull(result.error)
        assertEquals(listOf("StoreLeaveReview", "8", "7"), listOf(backend.last.query["m"], backend.last.query["sid"], backend.last.query["driver_id"]))
    }

    @Test
    fun pushServiceRegistersTheDeviceAndReportsTheStatus() {
        val push = retrofit.create(PushService2::class.java)
        val request = RegisterDeviceRequest("i-1", "com.garvenor.dornet", "android", "fcm-token", true, "4.0", 40022,
            "Pixel", "15", "ru", false, PushCurrentUser("driver", 58, "jwt"))
        assertEquals(200, push.registerDevice(request).execute().code())
        with(backend.last) {
            assertEquals("POST" to "/api/v1/devices", method to path)
            val json = JsonParser.parseString(body).asJsonObject
            assertEquals("fcm-token", json["token"].asString)
            assertEquals(58, json["currentUser"].asJsonObject["externalUserId"].asInt)
        }

        backend.reply(401, """{"message":"identityToken expired"}""")
        assertEquals(401, push.registerDevice(request.copy(currentUser = null)).execute().code())
    }
}
