package com.garvenor.dornet.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.util.AppUtils
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The homes' view model as the program joins it: the one the driver home (or the guest home) holds, from the
 * graph's view-model map, against the road-service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val home = DriverHome()
    private lateinit var viewModel: MainViewModel

    @After
    fun tearDown() = home.close()

    private fun driverHome(): MainViewModel {
        home.signIn()
        viewModel = ViewModelProvider(home.open(MainScreenActivity::class.java))[MainViewModel::class.java]
        return viewModel
    }

    /** The value [data] holds once [holds] is true of it (the screen observes it too, so nothing is cleared). */
    private fun <T> await(data: LiveData<T>, holds: (T) -> Boolean = { true }): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(holds)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted; error: ${(viewModel.errorLiveData.value as? MainViewModel.Event.Error)?.message}")
    }

    @Test
    fun theHomeShowsTheDriverFromTheServerWithTheServiceTilesAndTheVehicleStatus() {
        // the home asks for the stored driver, then for the server's
        driverHome()
        assertEquals(58922, (await(viewModel.userLoadedLiveData) as MainViewModel.Event.UserLoaded).userModel.driverId)
        val refreshed = await(viewModel.userLiveData) as MainViewModel.Event.UserRefreshed
        assertEquals("А123ВС77", refreshed.userModel.tractorNumber)
        assertEquals(listOf("cafe" to true, "shower" to true), refreshed.userModel.driverServices!!.take(2).map { it.title to it.activated })
        assertEquals(1, refreshed.userModel.activeServices!!.p)
        // the screen asks for its own plate (a fleet's) first: its answer comes before this plate's, where the tour reads it
        await(viewModel.vehicleExistsLiveData) { (it as MainViewModel.Event.VehicleExists).vehicleExists }
        viewModel.fetchVehicleStatus("Е001КХ99")
        await(viewModel.vehicleExistsLiveData) { !(it as MainViewModel.Event.VehicleExists).vehicleExists }
    }

    @Test
    fun aGuestsDismissedPopupIsNotShownAgain() {
        // no driver signed in: the guest home, and the guest's device id goes as driver_id
        viewModel = ViewModelProvider(home.open(MainActivity::class.java))[MainViewModel::class.java]
        viewModel.fetchPopups()
        assertEquals(listOf(1), (await(viewModel.popupsLiveData) as MainViewModel.Event.PopupsLoaded).popups.map { it!!.id })
        viewModel.dismissPopup("1")
        DriverHome.until { (AppUtils.getDeviceId(home.app) to 1) in home.server.state.hiddenPopups }
        viewModel.popupsLiveData.value = null
        viewModel.fetchPopups()
        // an empty list posts nothing and says so in the log; an error posts an empty list
        val answered = { ShadowLog.getLogsForTag("MainViewModel").any { it.msg == "Popups are empty" } }
        DriverHome.until(answered)
        assertNull(viewModel.popupsLiveData.value)
    }
}
