package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModelProvider
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome.Companion.await
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's favourites and service history (what they keep for offline), each through the view model the driver home holds from the graph. */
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
        assertTrue(dao.getHistoryCache("58922").blockingGet().cacheHistory.contains("9001"))
    }
}
