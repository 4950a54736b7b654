package com.garvenor.dornet.ui.viewmodels

import app.api.ApiClient
import app.data.repository.DataRepository
import app.map.MapClientFacade
import app.payment.SbpPaymentRepository
import app.remote2.ClientRepositoryFacade
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.notification.push.PushStore
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import java.util.concurrent.Executors
import android.os.Looper
import io.paperdb.Paper
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.DataRepository as MapRepository

/** Client home (company, balances, counters, invoice, SBP QR), profile and logout, and the map of points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientHomeTest {
    private val c = ClientStandIn()
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val ktor = ApiClient(ApiClient.createHttpClient(gson), gson)
    private val store = PushStore(context)
    private val home = ClientViewModel(ClientRepositoryFacade(DataRepository(c.mapper, c.dao, ktor, gson, context,
        PushRegistrar(context, store, AppDatabase.build(context).pushAckEventDao()))),
        PushRegistrar(context, store, AppDatabase.build(context).pushAckEventDao()))

    init {
    }

    @After
    fun tearDown() {
        c.stop()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun companyBalancesCountersAndInvoice() {
        home.fetchCompany()
        val company = c.posted<ClientViewModel.Companion.CompanyLoaded>(home.company).company
        assertEquals(125000.5, company.balance.single().balance, 0.0)
        assertEquals(listOf(1), home.contracts.map { (it as com.garvenor.dornet.data.api.model.Contract).contractId })

        home.fetchUnconfirmed()
        val counts = c.posted<ClientViewModel.Companion.UnconfirmedLoaded>(home.unconfirmed).unconfirmedResponse
        assertEquals(1 to 1, counts.washCount to counts.tireCount)

        home.createInvoice(1, "15000")
        assertTrue(c.posted<ClientViewModel.Companion.InvoiceCreated>(home.invoiceUrl).url.endsWith(".pdf"))
        home.createInvoice(9, "15000")
        assertEquals("Договор не найден", c.posted<ClientViewModel.Companion.ErrorMessage>(home.onError).message)

        val sbp = SbpViewModel(SbpPaymentRepository(ktor))
        sbp.requestPayment(3002, "3500", "Оплата заказа")
        assertTrue(c.posted<SbpViewModel.Companion.QrCodeReady>(sbp.qrCode).link.contains("sum=3500"))
    }

    @Test
    fun profileBindsPushAndLogoutClearsTheSession() {
        Paper.book().write("userId", "7001")
        home.fetchProfile()
        assertEquals("Кузнецов Олег", c.posted<ClientViewModel.Companion.ProfileLoaded>(home.profile).user.name)
        assertEquals(7001L, store.userInfo!!.externalUserId)

        home.clearSession()
        assertNull(Paper.book().read<String>("token"))
        assertNull(store.userInfo)
    }

    @Test
    fun aUserWithoutFullAccessKeepsOnlyTheGroupsGivenToHim() {
        home.fetchVehicleGroups(com.garvenor.dornet.data.api.model.User(0, 7002, "Орлова Анна", "79162223344", listOf("1"), null))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { Paper.book().contains("veh_groups") }
        assertEquals(listOf(1), Paper.book().read<List<com.garvenor.dornet.data.api.model.VehGroup>>("veh_groups")!!.map { it.groupId })

        home.fetchVehicleGroups(com.garvenor.dornet.data.api.model.User(1, 7001, "Кузнецов Олег", "79161112233", emptyList(), null))
        waitFor { Paper.book().read<List<com.garvenor.dornet.data.api.model.VehGroup>>("veh_groups")!!.size == 2 }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun mapShowsThePointsOfOneCategory() {
        val map = MapViewModel(MapClientFacade(MapRepository(
            retrofit2.Retrofit.Builder().baseUrl(c.server.baseUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build().create(app.api.ApiService::class.java),
            c.mapper, c.dao, context)))
        map.loadReturnedPoints()
        val parkings = c.posted<MapViewModel.MapState.PointsState>(map.points).points
        assertEquals(listOf("11", "12"), parkings.map { it.id })

        map.loadPointsByType("w")
        assertTrue(c.posted<MapViewModel.MapState.PointsState>(map.points).points.all { it.category == "w" })
    }
}
