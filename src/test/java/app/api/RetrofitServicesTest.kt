package app.api

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import com.garvenor.dornet.notification.push.PushCurrentUser
import com.garvenor.dornet.notification.push.PushService2
import com.garvenor.dornet.notification.push.RegisterDeviceRequest
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer

/** The Retrofit interfaces on a Retrofit built as the app builds it, against the stand-in that the setting points at. */
class RetrofitServicesTest {
    private val server = RoadServer.start()
    private val retrofit = run {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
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
        server.stop()
    }

    @Test
    fun apiSendsLegacyAndClientCallsAndParsesTheReplies() {
        val api = retrofit.create(Api::class.java)
        // serviceType left at its default
        assertEquals(listOf("11", "12"), api.getAllParking("58922").blockingGet().parkings!!.map { it.id })

        val token = api.authorizeClientByEmail(EmailLogin("director@translog.example", "dornet2026")).blockingGet()["token"].asString
        val groups = server.state.vehGroups.size
        api.addVehicleGroup(token, 501, VehicleGroup("Тягачи")).blockingGet()
        assertEquals("Тягачи", server.state.vehGroups.drop(groups).single()["group_name"].asString)

        // The screens read "message" from the error body of the HttpException.
        try {
            api.addVehicleGroup("old", 501, VehicleGroup("Тягачи")).blockingGet()
            fail()
        } catch (e: HttpException) {
            assertEquals(401, e.code())
            assertEquals("Неверный токен, войдите снова",
                JsonParser.parseString(e.response()!!.errorBody()!!.string()).asJsonObject["message"].asString)
        }
    }

    @Test
    fun apiServiceGivesRxJava3ToTheDriversRepositories() {
        val result = retrofit.create(ApiService::class.java).leaveStoreReview("71", 58922, "4", "Хорошо").blockingGet()
        assertEquals("Отзыв добавлен", result.result)
        assertEquals("Хорошо", server.state.reviews.last()["review"].asString)
    }

    @Test
    fun pushServiceRegistersTheDeviceAndRefusesAStrangeUser() {
        val push = retrofit.create(PushService2::class.java)
        val request = RegisterDeviceRequest("i-1", "com.garvenor.dornet", "android", "fcm-token", true, "4.0", 40022,
            "Pixel", "15", "ru", false, null)
        assertEquals(200, push.registerDevice(request).execute().code())
        assertEquals("fcm-token", server.state.devices["i-1"]!!["token"].asString)

        assertEquals(401, push.registerDevice(request.copy(currentUser = PushCurrentUser("driver", 58922, "forged"))).execute().code())
    }
}
