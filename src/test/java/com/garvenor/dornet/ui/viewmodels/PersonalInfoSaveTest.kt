package com.garvenor.dornet.ui.viewmodels

import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.resources.ResourceIds
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.mainScreens.driver.profile.PersonalInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's personal data: loaded into the form, saved back with the driver's own plates, stored on this device. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoSaveTest {
    private val home = DriverHome()

    @After
    fun tearDown() = home.close()

    private fun <T> await(data: LiveData<T>, viewModel: SignUpViewModel): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted; error: ${(viewModel.onError.value as? SignUpViewModel.SignUpEvent.Error)?.message}")
    }

    @Test
    fun savedNamesReachTheServerAndTheDeviceWithThePlatesUnchanged() {
        home.signIn()
        val activity = home.open(MainScreenActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        activity.findViewById<View>(ResourceIds.navItemFour).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.toProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = host.childFragmentManager.primaryNavigationFragment as PersonalInfoFragment
        val viewModel = ViewModelProvider(form)[SignUpViewModel::class.java]

        val user = (await(viewModel.userInfo, viewModel) as SignUpViewModel.SignUpEvent.UserLoaded).userModel
        viewModel.changeDriver(user.phone, "Пётр", "Сидоров", "Ильич", user.tractorNumber, user.trailerNumber)
        assertEquals("Данные изменены", (await(viewModel.driverChanged, viewModel) as SignUpViewModel.SignUpEvent.DriverChanged).changeDriver)

        val driver = home.server.state.driver("58922")
        assertEquals(listOf("Пётр", "Сидоров", "Ильич", "А123ВС77", "ВЕ123477"),
            listOf("name", "surname", "fathername", "tractor_number", "trailer_number").map { driver.get(it).asString })
        val stored = home.db.roadDao().getStatus()
        assertEquals(listOf("Пётр", "Сидоров", "А123ВС77"), listOf(stored.name, stored.surname, stored.tractorNumber))
    }
}
