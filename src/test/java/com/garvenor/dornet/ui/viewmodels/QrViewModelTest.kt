package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import app.roads.PointsBackend
import app.roads.PointsBackend.Companion.await
import com.garvenor.dornet.data.qr.QrRepository
import com.garvenor.dornet.domain.qr.QrInteractor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrViewModelTest {
    private val backend = PointsBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theServiceQrCarriesTheTokenTheServerIssuesForTheDriverAndService() {
        val viewModel = QrViewModel(QrInteractor(QrRepository(backend.api)))
        viewModel.generateQr(58922, 202)
        val token = (viewModel.result.await() as QrViewModel.Companion.Result).token
        assertTrue(token, token.isNotEmpty())
    }
}
