package com.garvenor.dornet.ui.detail.claim

import android.app.Application
import app.mapper.DriverServiceMapper
import app.mapper.EntityMapper
import app.mapper.PhotoMapper
import app.mapper.ReviewMapper
import app.roads.PointsBackend
import com.garvenor.dornet.data.database.mapper.DescriptionMapper
import com.garvenor.dornet.data.detail.DetailRepository
import com.garvenor.dornet.domain.detail.DetailInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimPresenterTest {
    private val backend = PointsBackend().also { it.signIn() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aClaimOnAReviewReachesTheServerFromTheSignedInDriver() {
        val db = backend.db
        val presenter = ClaimPresenter(DetailInteractor(DetailRepository(backend.api, PhotoMapper(), ReviewMapper(), DriverServiceMapper(),
            db.descriptionDao(), DescriptionMapper(), db.photoDao(), db.reviewDao(), db.roomServiceDao(), backend.dao, EntityMapper())))
        val sent = CountDownLatch(1)
        var shown: String? = null
        presenter.takeView(object : ClaimView {
            override fun onClaimSend(result: String) { shown = result; sent.countDown() }
            override fun onError(message: String?) = throw AssertionError(message)
            override fun onError(throwable: Throwable?) = throw AssertionError(throwable)
        })
        presenter.sendClaimOnReview("1", "2")
        assertTrue(sent.await(10, TimeUnit.SECONDS))
        assertEquals("Ok", shown)
        val claim = backend.server.state.claims.single()
        assertEquals(listOf("58922", "1", "2"), listOf("driver_id", "review_id", "claim_type").map { claim[it].asString })
    }
}
