/*
 * Exercises BonusViewModel as MainScreenActivity holds it, against the in-process road server with
 * a driver signed in. JUnit builds a new instance for each test, so every test gets its own
 * signed-in DriverHome, opened activity and view model, and tearDown closes that home. await()
 * runs the main looper and polls a LiveData until it has a value, so a test sets the LiveData back
 * to null before reloading; otherwise the previous answer would be returned. Later tests change
 * the server's state or the base-URL property between loads to force the cached, fallback and
 * error paths.
 */
package com.garvenor.dornet.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.prize.PrizeWithGiveaway
import com.garvenor.dornet.ui.mainScreens.driver.DriverHome
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bonus tab's view model, the one the driver home holds from the graph, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusViewModelTest {
    /**
     * signIn runs before open, so the driver session exists when the activity starts.
     */
    private val home = DriverHome().apply { signIn() }
    private val server = home.server
    /**
     * ViewModelProvider on the opened activity returns the same instance the screen already holds,
     * not a new one.
     */
    private val viewModel = ViewModelProvider(home.open(MainScreenActivity::class.java))[BonusViewModel::class.java]

    @After
    fun tearDown() = home.close()

    private fun <T> await(data: LiveData<T>): T {
        // The loop makes up to 500 tries with a 10 ms sleep each, so it waits at least about 5 s
        // before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves await itself with the first non-null value.
            data.value?.let { return it }
            Thread.sleep(10)
        }
        // The failure message includes the view model's error text when onError holds an
        // ErrorMessage.
        throw AssertionError("no value posted; error: ${(viewModel.onError.value as? BonusViewModel.Companion.ErrorMessage)?.message}")
    }

    @Test
    fun wonPrizesArePickedFromTheGiveawaysPrizes() {
        viewModel.loadAvailablePrizes()
        val available = (await(viewModel.availablePrizes) as BonusViewModel.Companion.AvailablePrizes).availablePrizes
        // Only the prizes of giveaway "4" are kept, so the result is the single prize 41.
        viewModel.loadPrizes(available, "4")
        val prizes = (await(viewModel.prizes) as BonusViewModel.Companion.PrizesLoaded).list
        assertEquals(listOf(41L to "4"), prizes.map { (it as PrizeWithGiveaway).id to it.giveawayId })
    }

    @Test
    fun theUsersPromoCodeAndTheArchiveAreLoaded() {
        viewModel.loadUser()
        assertEquals(4417, (await(viewModel.user) as BonusViewModel.Companion.UserLoaded).userModel.promocode)
        viewModel.loadActiveGiveaways()
        assertEquals(listOf("4"), (await(viewModel.activeGiveaways) as BonusViewModel.Companion.ActiveGiveaways).giveaways.map { it.id })
    }

    @Test
    fun aJoinWithoutNetworkServesTheLastAnswerForThatGiveaway() {
        viewModel.loadLotteryResult("5")
        // This online answer for giveaway "5" is what the offline call must repeat.
        val online = await(viewModel.lotteryResult).url
        server.stop()
        // Without this reset, await would return the online answer again at once.
        viewModel.lotteryResult.value = null
        viewModel.loadLotteryResult("5")
        assertEquals(online, await(viewModel.lotteryResult).url)
        // none was cached for this one: an empty url
        viewModel.lotteryResult.value = null
        // Giveaway "4" was never answered online, so nothing is cached for it.
        viewModel.loadLotteryResult("4")
        assertEquals("" to "4", await(viewModel.lotteryResult).let { it.url to it.giveawayId })
    }

    @Test
    fun theBalanceFallsBackToTheStoredOneOnlyWhenTheServerCannotBeFound() {
        viewModel.loadBonus()
        // This first online load stores the balance; after the server's value is changed to 900, a
        // result of "1200" can only come from storage.
        await(viewModel.bonus)
        server.state.driver("58922").addProperty("bonus", 900)

        // the setting is read on each request
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://road-service.invalid/")
        viewModel.bonus.value = null
        viewModel.loadBonus()
        assertEquals("1200", (await(viewModel.bonus) as BonusViewModel.Companion.BonusLoaded).bonus.bonus.bonus)

        // the server answers, but with an error: a failure, not the stored balance
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        // With no drivers on the server, the request reaches the server but is answered with an
        // error.
        server.state.drivers.clear()
        viewModel.bonus.value = null
        viewModel.loadBonus()
        await(viewModel.onError)
        // An error answer must not fall back to the stored balance, so bonus stays null.
        assertNull(viewModel.bonus.value)
    }
}
