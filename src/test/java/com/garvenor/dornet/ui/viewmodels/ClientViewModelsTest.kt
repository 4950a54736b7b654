package com.garvenor.dornet.ui.viewmodels

import app.resources.ResourceIdsFifth
import app.ui.binding.ListScreenBinding5
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.TireVehicle
import com.garvenor.dornet.data.api.model.ongoing.User
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One test a job of the fleet client's screens, through the view models of the client home the start opens. */
@RunWith(RobolectricTestRunner::class)
class ClientViewModelsTest {
    private val c = ClientStandIn()
    private val home = c.open()
    private val cars = c.model<CarsViewModel>(home)

    @After
    fun tearDown() = c.stop()

    @Test
    fun aGroupNotTheClientsIsRefused() {
        cars.changeAutoVehGroup(801, hashMapOf("veh_group_id" to "99"))
        assertEquals("Группа не найдена", c.posted<CarsViewModel.Companion.OnError>(cars.onError).message)
    }

    @Test
    fun aPlateAlreadyAddedIsRefused() {
        cars.addVehicle(com.garvenor.dornet.data.api.model.ongoing.Vehicle("А123ВС77", 2, "1", 1))
        assertEquals("Транспорт с таким номером уже добавлен", c.posted<CarsViewModel.Companion.OnError>(cars.onError).message)
    }

    @Test
    fun vehicleGroupIsDeleted() {
        cars.removeVehicleGroup(c.server.state.vehGroups.first { it["group_name"].asString == "Город" }["group_id"].asInt)
        c.posted<CarsViewModel.Companion.SuccessAdded>(cars.onSuccessAdded)
        cars.getVehicleGroups()
        assertEquals(listOf("Магистраль"),
            c.posted<CarsViewModel.Companion.ShowVehicleGroups>(cars.onShowVehicleGroups).vehicleGroups.map { it.groupName })
    }

    @Test
    fun ordersOfACategoryComeFilteredNewestFirst() {
        val orders = c.model<OrdersViewModel2>(home)
        orders.loadOrders(1, "w", hashMapOf("veh_group_id" to "2", "sort_type" to "desc"))
        val loaded = c.posted<OrdersViewModel2.OrdersViewModelCompanion.OrdersLoaded>(orders.onDataLoaded)
        assertEquals(listOf(3002), loaded.orders.map { it.orderId })
    }

    @Test
    fun anOrderIsRejectedAndItsDetailShowsIt() {
        val detail = c.model<OrderDetailViewModel>(home)
        detail.loadSecondaryStatus("t", 3101)
        assertEquals(ResourceIdsFifth.secondaryStatusId,
            c.posted<OrderDetailViewModel.Companion.SecondaryStatus>(detail.secondaryStatusLiveData).status)
        assertEquals(5, c.server.state.orders.first { it["order_id"].asInt == 3101 }["status"].asInt)

        detail.loadOrderDetail("t", 3101)
        assertEquals(5, c.posted<OrderDetailViewModel.Companion.OrderDetailLoaded>(detail.onDataLoaded).orderDetail.order.status)
    }

    @Test
    fun actsAreListedAndAReconciliationActRequested() {
        val docs = c.model<DocsViewModel>(home)
        docs.loadDocs(1)
        assertEquals(1, c.posted<DocsViewModel.Companion.Acts>(docs.actsLiveData).docs.size)

        val request = c.model<RequestViewModel>(home)
        request.submitRequest(1, "2026-10-01", "2026-12-31", "buh@translog.example")
        assertEquals(listOf("buh@translog.example"), c.posted<RequestViewModel.RequestEvent.Success>(request.response).messageArgs)
        docs.loadDocs(3)
        assertEquals("requested", c.posted<DocsViewModel.Companion.ReconcileActs>(docs.reconcileLiveData).acts
            .map { it as com.garvenor.dornet.data.api.model.ReconcileAct }.last().state)
    }

    @Test
    fun usersAreAddedEditedAndDeleted() {
        val users = c.model<UserViewModel>(home)
        users.updateUser(User(501, "Сидоров Пётр", "79163334455", 0, listOf(2)))
        assertEquals(R.string.user_updated, c.posted<UserViewModel.UserViewModelCompanion.UserAddSuccess>(users.onSuccessAdded).messageResId)
        users.loadUsers()
        val added = c.posted<UserViewModel.UserViewModelCompanion.UsersLoaded>(users.onDataLoaded).users.single { it.name == "Сидоров Пётр" }

        users.addUser(User(501, "Сидоров Пётр Ильич", "79163334455", 1, emptyList()), added.id)
        assertEquals(R.string.user_added, c.posted<UserViewModel.UserViewModelCompanion.UserAddSuccess>(users.onSuccessAdded).messageResId)
        assertEquals(1, c.server.state.clientUsers.single { it["id"].asInt == added.id }["full_access"].asInt)

        users.loadDocs(added.id)
        c.posted<UserViewModel.UserViewModelCompanion.UserAddSuccess>(users.onSuccessAdded)
        assertTrue(c.server.state.clientUsers.none { it["id"].asInt == added.id })
    }

    @Test
    fun tyreHistoryOfOneTyre() {
        val tyre = TireVehicle("1", "8011", "1", "left", null, true)
        val screen = Robolectric.buildActivity(TireInfoActivity::class.java, TireInfoActivity.intentFor(home, tyre)).setup().get()
        val list = ListScreenBinding5.bind(screen.getRootView()).recyclerView
        c.until { list.adapter?.itemCount == 1 }
    }
}
