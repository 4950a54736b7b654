package com.garvenor.dornet.data.offer

import android.app.Application
import app.mapper.EntityMapper
import app.roads.PointsBackend
import com.garvenor.dornet.domain.offer.OfferPointInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferPointRepositoryTest {
    private val backend = PointsBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun anOfferedPointReachesTheServerFromTheSignedInDriver() {
        backend.signIn()
        val interactor = OfferPointInteractor(OfferPointRepository(backend.api, EntityMapper(), backend.dao))
        interactor.sendOffer("w", "Мойка у моста", "М-4", "210 км, справа", "+79000000000").blockingGet()
        val offer = backend.server.state.offers.single()
        assertEquals(listOf("58922", "w", "Мойка у моста", "М-4"),
            listOf("driver_id", "type", "name", "road").map { offer[it].asString })
    }
}
