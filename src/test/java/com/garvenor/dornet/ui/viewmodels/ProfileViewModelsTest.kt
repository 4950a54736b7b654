package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import app.favourite.FavouritesLoader
import app.history.HistoryRepository2
import app.mapper.EntityMapper
import app.review3.ReviewSource
import app.reviews.ReviewRepository
import app.roads.PointsBackend
import app.roads.PointsBackend.Companion.await
import data.repository.ServiceDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's favourites, service history and own reviews, each through its view model and repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelsTest {
    private val backend = PointsBackend().also { it.signIn() }
    private val mapper = EntityMapper()

    @After
    fun tearDown() = backend.close()

    @Test
    fun favouritesComeLabelledByCategoryAndAreKeptForOffline() {
        val viewModel = FavouriteViewModel(FavouritesLoader(
            ServiceDataRepository(backend.apiService, mapper, backend.dao, backend.ktorApi, backend.context)))
        viewModel.loadFavourites()
        val list = (viewModel.onDataLoaded.await() as FavouriteViewModel.Companion.FavouritesLoaded).list
        assertEquals(listOf("12" to "Стоянки", "21" to "Мойки"), list.map { it.id to it.category })
        assertEquals(listOf("12", "21"), backend.dao.getFavouritePoints().map { it.id })
    }

    @Test
    fun theServiceHistoryIsShownAndCachedForTheDriver() {
        val viewModel = HistoryViewModel(HistoryRepository2(backend.apiService, backend.dao, mapper, backend.ktorApi, backend.gson, backend.context))
        viewModel.fetchHistory()
        val history = (viewModel.onDataLoaded.await() as HistoryViewModel.Companion.History).historyList
        assertEquals(9001, history.first().orderId)
        assertTrue(backend.dao.findByType("58922").blockingGet().cacheHistory.contains("9001"))
    }

    @Test
    fun theDriversOwnReviewsAreListed() {
        backend.server.state.reviews.add(backend.gson.fromJson(
            """{"id":"99","cat":"w","point_id":"21","driver_id":58922,"rate":"4","review":"Быстро помыли","date_created":"2026-12-03 10:00:00"}""",
            com.google.gson.JsonObject::class.java))
        val viewModel = ReviewViewModel(ReviewSource(ReviewRepository(backend.apiService, backend.dao, mapper, backend.gson, backend.ktorApi, backend.context)))
        viewModel.loadReviews()
        val reviews = (viewModel.onDataLoaded.await() as ReviewViewModel.ReviewState.ReviewListState).reviewList
        assertTrue(reviews.any { it.review == "Быстро помыли" })
    }
}
