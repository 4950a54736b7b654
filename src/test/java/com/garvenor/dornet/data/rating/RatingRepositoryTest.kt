package com.garvenor.dornet.data.rating

import android.app.Application
import app.roads.PointsBackend
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.domain.rating.RatingInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingRepositoryTest {
    private val backend = PointsBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aRatingWithAReviewReachesThePointsReviews() {
        backend.signIn()
        val wash = kotlinx.coroutines.runBlocking { backend.ktorApi.fetchDriverWashList("58922") }.getOrThrow().washs!!.first()
        RatingInteractor(RatingRepository(backend.api, backend.dao)).leaveReview(wash, "5", "Отлично").blockingGet()
        val left = backend.server.state.reviews.single { it["point_id"].asString == wash.id && it["driver_id"].asInt == 58922 }
        assertEquals(listOf("5", "Отлично"), listOf(left["rate"].asString, left["review"].asString))
    }

    @Test
    fun aPointOfAnotherKindIsRefusedWithoutARequest() {
        backend.signIn()
        val before = backend.server.state.reviews.size
        val result = RatingRepository(backend.api, backend.dao).leaveReview(com.garvenor.dornet.data.api.model.BaseModel("x"), "5", "")
        assertTrue(result.test().await().errorCount() == 1)
        assertEquals(before, backend.server.state.reviews.size)
    }
}
