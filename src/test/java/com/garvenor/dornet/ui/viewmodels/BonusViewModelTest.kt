package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ApiService
import app.giveaway.repo.GiveawayRepository
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.model.UserModelEntity
import app.prize.PrizeWithGiveaway
import com.garvenor.dornet.data.database.AppDatabase
import com.google.gson.Gson
import domain.BonusInteractor
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import server.RoadServer

/** The bonus tab's view model through its use case and the giveaway repository, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusViewModelTest {
    private val server = RoadServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val viewModel = run {
        Paper.init(context)
        db.roadDao().insertUser(UserModelEntity(58922, "Петров", "Иван", "Сергеевич", "79001234567", "А123ВС77", "301",
            "ВЕ123477", "302", 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, "", 0))
        viewModelOn(server.baseUrl)
    }

    /** The setting is read on each request, so it holds for every client built here until it changes. */
    private fun viewModelOn(base: String): BonusViewModel {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, base)
        val service = Retrofit.Builder().baseUrl(server.baseUrl).build().create(ApiService::class.java)
        val gson = Gson()
        return BonusViewModel(BonusInteractor(GiveawayRepository(service, service, db.giveawayDao(), GiveawayMapper(),
            db.roadDao(), EntityMapper(), ApiClient(ApiClient.createHttpClient(gson), gson), context)))
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
    }

    private fun <T> await(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted; error: ${(viewModel.onError.value as? BonusViewModel.Companion.ErrorMessage)?.message}")
    }

    @Test
    fun balanceAndTicketsComeFromTheServer() {
        viewModel.loadBonus()
        assertEquals("1200", (await(viewModel.bonus) as BonusViewModel.Companion.BonusLoaded).bonus.bonus.bonus)
        viewModel.loadTickets("5")
        val tickets = await(viewModel.tickets) as BonusViewModel.Companion.TicketsLoaded
        assertEquals(listOf("100501", "100502"), tickets.ticketsNumbers)
        assertEquals(2L, tickets.count)
    }

    @Test
    fun joiningAGiveawayBuysATicketAndGivesTheFormsUrl() {
        viewModel.loadLotteryResult("5")
        val result = await(viewModel.lotteryResult)
        assertEquals("5", result.giveawayId)
        assertTrue(result.url.endsWith("giveaway/5/oferta"))
        assertEquals(1100, server.state.driver("58922").get("bonus").asInt)
        assertEquals(3, server.state.tickets.count { it.get("giveaway_id").asInt == 5 && it.get("driver_id").asInt == 58922 })
    }

    @Test
    fun wonPrizesArePickedFromTheGiveawaysPrizes() {
        viewModel.loadAvailablePrizes()
        val available = (await(viewModel.availablePrizes) as BonusViewModel.Companion.AvailablePrizes).availablePrizes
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
        val online = await(viewModel.lotteryResult).url
        server.stop()
        viewModel.lotteryResult.value = null
        viewModel.loadLotteryResult("5")
        assertEquals(online, await(viewModel.lotteryResult).url)
        // none was cached for this one: an empty url
        viewModel.lotteryResult.value = null
        viewModel.loadLotteryResult("4")
        assertEquals("" to "4", await(viewModel.lotteryResult).let { it.url to it.giveawayId })
    }

    @Test
    fun theBalanceFallsBackToTheStoredOneOnlyWhenTheServerCannotBeFound() {
        viewModel.loadBonus()
        await(viewModel.bonus)
        server.state.driver("58922").addProperty("bonus", 900)

        val offline = viewModelOn("http://road-service.invalid/")
        offline.loadBonus()
        assertEquals("1200", (await(offline.bonus) as BonusViewModel.Companion.BonusLoaded).bonus.bonus.bonus)

        // the server answers, but with an error: a failure, not the stored balance
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        server.state.drivers.clear()
        viewModel.bonus.value = null
        viewModel.loadBonus()
        await(viewModel.onError)
        assertNull(viewModel.bonus.value)
    }
}
