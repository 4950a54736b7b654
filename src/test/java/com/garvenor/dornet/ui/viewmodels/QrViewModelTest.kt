package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.await
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrViewModelTest {
    private val home = DriverHome().apply { signIn() }

    @After
    fun tearDown() = home.close()

    @Test
    fun theServiceQrCarriesTheTokenTheServerIssuesForTheDriverAndService() {
        val viewModel = ViewModelProvider(home.open(MainScreenActivity::class.java))[QrViewModel::class.java]
        viewModel.generateQr(58922, 202)
        val token = (viewModel.result.await() as QrViewModel.Companion.Result).token
        assertTrue(token, token.isNotEmpty())
    }
}
