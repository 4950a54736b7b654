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
import app.util.AppUtils
import app.util.RatePreferences
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.notification.push.PushStore
import com.google.gson.Gson
import interactor.MainInteractor
import io.paperdb.Paper
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import server.RoadServer

/** The driver home's view model through its use case and DriverRepository, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val viewModel = run {
        Paper.init(context)
        db.roadDao().insertUser(UserModelEntity(58922, "Петров", "Иван", "Сергеевич", "79001234567", "А123ВС77", "301",
            "ВЕ123477", "302", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, "", 0))
        val gson = Gson()
        val repository = DriverRepository(context, Retrofit.Builder().baseUrl(server.baseUrl).build().create(ApiService::class.java),
            EntityMapper(), db.roadDao(), db.giveawayDao(), GiveawayMapper(), RatePreferences(context, gson),
            ApiClient(ApiClient.createHttpClient(gson), gson), PushRegistrar(context, PushStore(context), db.pushAckEventDao()))
        MainViewModel(MainInteractor(repository), PushRegistrar(context, PushStore(context), db.pushAckEventDao()))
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
        throw AssertionError("no value posted; error: ${(viewModel.errorLiveData.value as? MainViewModel.Event.Error)?.message}")
    }

    private fun signedIn(): MainViewModel {
        viewModel.fetchUserOnce("home")
        await(viewModel.userLiveData)
        return viewModel
    }

    @Test
    fun theHomeShowsTheDriverFromTheServerWithTheServiceTilesAndTheVehicleStatus() {
        viewModel.fetchUser("home")
        assertEquals("А123ВС77", (await(viewModel.userLoadedLiveData) as MainViewModel.Event.UserLoaded).userModel.tractorNumber)
        viewModel.fetchUserOnce("home")
        val refreshed = await(viewModel.userLiveData) as MainViewModel.Event.UserRefreshed
        assertEquals("home", refreshed.from)
        assertEquals(listOf("cafe" to true, "shower" to true), refreshed.userModel.driverServices!!.take(2).map { it.title to it.activated })
        assertEquals(1, refreshed.userModel.activeServices!!.p)
        viewModel.fetchVehicleStatus("а123вс77")
        assertTrue((await(viewModel.vehicleStatusLiveData) as MainViewModel.Event.VehicleStatus).vehicleExists)
    }

    @Test
    fun theBannerShowsUntilTheDriverClosesIt() {
        signedIn().fetchBanner()
        assertEquals("Понятно", (await(viewModel.bannerLiveData) as MainViewModel.Event.BannerShown).buttonText)
        viewModel.bannerLiveData.value = null
        viewModel.closeBanner()
        assertNull((await(viewModel.bannerLiveData) as MainViewModel.Event.BannerShown).bannerText)
        assertTrue(58922 in server.state.closedBanners)
    }

    @Test
    fun aGuestsDismissedPopupIsNotShownAgain() {
        // no driver signed in: the guest's device id goes as driver_id
        viewModel.fetchPopups()
        assertEquals(listOf(1), (await(viewModel.popupsLiveData) as MainViewModel.Event.PopupsLoaded).popups.map { it!!.id })
        viewModel.dismissPopup("1")
        repeat(100) { if (server.state.hiddenPopups.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue((AppUtils.getDeviceId(context) to 1) in server.state.hiddenPopups)
        viewModel.popupsLiveData.value = null
        viewModel.fetchPopups()
        // an empty list posts nothing and says so in the log; an error posts an empty list
        val answered = { ShadowLog.getLogsForTag("MainViewModel").any { it.msg == "Popups are empty" } }
        repeat(500) { if (!answered()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(answered())
        assertNull(viewModel.popupsLiveData.value)
    }

    @Test
    fun theHotlineNumberComesFromTheServer() {
        viewModel.requestPhoneChange()
        assertEquals("88005553535", (await(viewModel.phoneChangedLiveData) as MainViewModel.Event.PhoneChanged).number)
    }
}
