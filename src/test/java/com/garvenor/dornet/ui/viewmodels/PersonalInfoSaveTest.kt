package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.api.ApiClient
import app.api.ApiService
import app.driver.DriverRepository
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.model.UserModelEntity
import app.util.RatePreferences
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.notification.push.PushStore
import com.google.gson.Gson
import interactors.SignUpInteractor
import io.paperdb.Paper
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import server.RoadServer

/** The profile's personal data: loaded into the form, saved back with the driver's own plates, stored on this device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalInfoSaveTest {
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val viewModel = run {
        Paper.init(context)
        db.roadDao().insertUser(UserModelEntity(58922, "Петров", "Иван", "Сергеевич", "79001234567", "А123ВС77", "301",
            "ВЕ123477", "302", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, "", 0))
        val gson = Gson()
        SignUpViewModel(SignUpInteractor(DriverRepository(context,
            Retrofit.Builder().baseUrl(server.baseUrl).build().create(ApiService::class.java),
            EntityMapper(), db.roadDao(), db.giveawayDao(), GiveawayMapper(), RatePreferences(context, gson),
            ApiClient(ApiClient.createHttpClient(gson), gson), PushRegistrar(context, PushStore(context), db.pushAckEventDao()))))
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun <T> await(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted; error: ${(viewModel.onError.value as? SignUpViewModel.SignUpEvent.Error)?.message}")
    }

    @Test
    fun savedNamesReachTheServerAndTheDeviceWithThePlatesUnchanged() {
        viewModel.loadUser()
        val user = (await(viewModel.userInfo) as SignUpViewModel.SignUpEvent.UserLoaded).userModel
        viewModel.changeDriver(user.phone, "Пётр", "Сидоров", "Ильич", user.tractorNumber, user.trailerNumber)
        assertEquals("Данные изменены", (await(viewModel.driverChanged) as SignUpViewModel.SignUpEvent.DriverChanged).changeDriver)

        val driver = server.state.driver("58922")
        assertEquals(listOf("Пётр", "Сидоров", "Ильич", "А123ВС77", "ВЕ123477"),
            listOf("name", "surname", "fathername", "tractor_number", "trailer_number").map { driver.get(it).asString })
        val stored = db.roadDao().getStatus()
        assertEquals(listOf("Пётр", "Сидоров", "А123ВС77"), listOf(stored.name, stored.surname, stored.tractorNumber))
    }
}
