package app.api

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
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
}
