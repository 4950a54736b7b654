package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModelProvider
import app.roads.PointsBackend.Companion.await
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's favourites, service history and own reviews, each through the view model the driver home holds from the graph. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {
    private val home = DriverHome().apply { signIn() }
    private val models = ViewModelProvider(home.open(MainScreenActivity::class.java))
    private val dao = home.db.roadDao()

    @After
    fun tearDown() = home.close()

    @Test
    fun favouritesComeLabelledByCategoryAndAreKeptForOffline() {
        val viewModel = models[FavouriteViewModel::class.java]
        viewModel.loadFavourites()
        val list = (viewModel.onDataLoaded.await() as FavouriteViewModel.Companion.FavouritesLoaded).list
        assertEquals(listOf("12" to "Стоянки", "21" to "Мойки"), list.map { it.id to it.category })
        assertEquals(listOf("12", "21"), dao.getFavouritePoints().map { it.id })
    }

    @Test
    fun theServiceHistoryIsShownAndCachedForTheDriver() {
        val viewModel = models[HistoryViewModel::class.java]
        viewModel.fetchHistory()
        val history = (viewModel.onDataLoaded.await() as HistoryViewModel.Companion.History).historyList
        assertEquals(9001, history.first().orderId)
        assertTrue(dao.findByType("58922").blockingGet().cacheHistory.contains("9001"))
    }

    @Test
    fun theDriversOwnReviewsAreListed() {
        home.server.state.reviews.add(com.google.gson.Gson().fromJson(
            """{"id":"99","cat":"w","point_id":"21","driver_id":58922,"rate":"4","review":"Быстро помыли","date_created":"2026-12-03 10:00:00"}""",
            com.google.gson.JsonObject::class.java))
        val viewModel = models[ReviewViewModel::class.java]
        viewModel.loadReviews()
        val reviews = (viewModel.onDataLoaded.await() as ReviewViewModel.ReviewState.ReviewListState).reviewList
        assertTrue(reviews.any { it.review == "Быстро помыли" })
    }
}
