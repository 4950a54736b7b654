package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.await
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service tiles' status, through the view model the driver home holds from the graph. */
@RunWith(RobolectricTestRunner::class)
class ListViewModelTest {
    private val home = DriverHome().apply { signIn() }
    private val viewModel = ViewModelProvider(home.open(MainScreenActivity::class.java))[ListViewModel::class.java]

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        home.close()
    }

    @Test
    fun aServiceStatusGoesToItsOwnLiveDataAndAnOtherCodeToNone() {
        // a service of another code, on for the driver (the home asks for its cafe's and shower's status itself)
        home.server.state.driver("58922").getAsJsonArray("driver_services").add(JsonParser.parseString(
            """{"id": 203, "title": "wifi", "activated": true, "available": 1, "description": "Wi-Fi"}"""))
        // each answer comes within its call, so 203's is handled on the main thread before 202's
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        viewModel.loadStatus(203, 58922)
        viewModel.loadStatus(202, 58922)
        val cafe = viewModel.status202LiveData.await() as ListViewModel.Companion.StatusLoaded
        assertEquals(1, cafe.available)
        assertEquals("Обед в кафе стоянки: 2 раза в сутки.", cafe.description)
        listOf(viewModel.status200LiveData, viewModel.status201LiveData).forEach {
            assertNotEquals("Wi-Fi", (it.value as ListViewModel.Companion.StatusLoaded?)?.description)
        }
        assertNull(viewModel.errorLiveData.value)
    }
}
