package com.garvenor.dornet.ui.viewmodels

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dialog.AlertDialogFragment
import app.resources.ResourceIds
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.google.gson.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's personal data: loaded into the form, saved back with the driver's own plates, stored on this device. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoSaveTest {
    private val home = DriverHome()

    @After
    fun tearDown() = home.close()

    @Test
    fun savedNamesReachTheServerAndTheDeviceWithThePlatesUnchanged() {
        home.signIn()
        val activity = home.open(MainScreenActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        tap(activity.findViewById(ResourceIds.navItemFour))
        tap(activity.findViewById(R.id.toProfile))
        fun field(id: Int) = activity.findViewById<TextView>(id)
        DriverHome.until { field(ResourceIds.email_input).text.toString() == "Иван" && field(ResourceIds.phone_input).text.isNotEmpty() }

        // the driver types his new name, surname and patronymic into the fields that show them
        mapOf(ResourceIds.email_input to "Пётр", ResourceIds.name_input to "Сидоров", ResourceIds.password_input to "Ильич")
            .forEach { (id, text) -> field(id).also(::assertSeen).text = text }
        val save = field(ResourceIds.submit_button)
        assertEquals(activity.getString(R.string.button_save), save.text.toString())
        tap(save)
        tap(host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().requireView().findViewById<View>(R.id.alertYes))

        // the device stores the names once the server has taken them
        DriverHome.until { home.db.roadDao().getStatus().name == "Пётр" }
        val driver = home.server.state.driver("58922")
        assertEquals(listOf("Пётр", "Сидоров", "Ильич", "А123ВС77", "ВЕ123477"),
            listOf("name", "surname", "fathername", "tractor_number", "trailer_number").map { driver.get(it).asString })
        val stored = home.db.roadDao().getStatus()
        assertEquals(listOf("Пётр", "Сидоров", "А123ВС77"), listOf(stored.name, stored.surname, stored.tractorNumber))
    }

    @Test
    fun aBelarusNumberReachesTheServerWithItsOwnCountryCode() {
        home.signIn()
        val activity = home.open(MainScreenActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        tap(activity.findViewById(ResourceIds.navItemFour))
        tap(activity.findViewById(R.id.toProfile))
        val phone = activity.findViewById<TextView>(ResourceIds.phone_input)
        DriverHome.until { phone.text.isNotEmpty() }
        phone.also(::assertSeen).text = "+375291234567"
        tap(activity.findViewById(ResourceIds.submit_button))
        tap(host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().requireView().findViewById<View>(R.id.alertYes))
        // a new number waits on the server for its SMS code
        DriverHome.until { home.server.state.driver("58922").get("pending_phone")?.asString == "375291234567" }
    }

    @Test
    fun aDriverWithoutATrailerSavesHisNames() {
        home.signIn()
        home.server.state.driver("58922").add("trailer_number", JsonNull.INSTANCE)
        val activity = home.open(MainScreenActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        tap(activity.findViewById(ResourceIds.navItemFour))
        tap(activity.findViewById(R.id.toProfile))
        mapOf(ResourceIds.email_input to "Пётр", ResourceIds.name_input to "Сидоров", ResourceIds.phone_input to "+79001234567")
            .forEach { (id, text) -> activity.findViewById<TextView>(id).also(::assertSeen).text = text }
        tap(activity.findViewById(ResourceIds.submit_button))
        tap(host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().requireView().findViewById<View>(R.id.alertYes))
        DriverHome.until { home.server.state.driver("58922").get("name").asString == "Пётр" }
    }
}
