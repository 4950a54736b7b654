/*
 * Runs one case per job of the fleet client's screens (vehicle groups, vehicles, orders, order
 * detail, tyre history) through the view models of the client home that ClientStandIn opens. The
 * field initializers run for each test: they start the server, sign the director in, open the home
 * and take the CarsViewModel it holds. Each test calls one view-model method and waits with
 * c.posted for the next new value on the matching LiveData. Some tests also read the server's
 * state directly to check the change it recorded.
 */
package com.garvenor.dornet.ui.viewmodels

import app.resources.ResourceIdsFifth
import app.ui.binding.ListScreenBinding5
import com.garvenor.dornet.data.api.model.TireVehicle
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity
import io.paperdb.Paper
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
    /**
     * ClientStandIn must be built before open() so the session is already stored when the splash
     * routes.
     */
    private val c = ClientStandIn()
    private val home = c.open()
    private val cars = c.model<CarsViewModel>(home)

    @After
    fun tearDown() = c.stop()

    @Test
    fun aGroupNotTheClientsIsRefused() {
        // Group 99 is not one of the client's groups, so the change is refused.
        cars.changeAutoVehGroup(801, hashMapOf("veh_group_id" to "99"))
        assertEquals("Группа не найдена", c.posted<CarsViewModel.Companion.OnError>(cars.onError).message)
    }

    @Test
    fun aGroupAddedOnASessionTheServerNoLongerKnowsIsRefused() {
        // Overwriting the stored token makes the server reject the request, and the error text
        // carries the 401 status.
        Paper.book().write("token", "expired")
        cars.addVehicleGroup("Пригород")
        assertTrue(c.posted<CarsViewModel.Companion.OnError>(cars.onError).message!!.contains("401"))
    }

    @Test
    fun aPlateAlreadyAddedIsRefused() {
        // This plate is already among the client's vehicles.
        cars.addVehicle(com.garvenor.dornet.data.api.model.ongoing.Vehicle("А123ВС77", 2, "1", 1))
        assertEquals("Транспорт с таким номером уже добавлен", c.posted<CarsViewModel.Companion.OnError>(cars.onError).message)
    }

    @Test
    fun vehicleGroupIsDeleted() {
        // The id is read from the server's state by the group's name, so the test does not depend
        // on ids being assigned in a fixed order.
        cars.removeVehicleGroup(c.server.state.vehGroups.first { it["group_name"].asString == "Город" }["group_id"].asInt)
        // Waiting for success before fetching again makes the list reflect the deletion.
        c.posted<CarsViewModel.Companion.SuccessAdded>(cars.onSuccessAdded)
        cars.getVehicleGroups()
        assertEquals(listOf("Магистраль"),
            c.posted<CarsViewModel.Companion.ShowVehicleGroups>(cars.onShowVehicleGroups).vehicleGroups.map { it.groupName })
    }

    @Test
    fun ordersOfACategoryComeFilteredNewestFirst() {
        val orders = c.model<OrdersViewModel2>(home)
        // Category "w" is filtered to vehicle group 2 and sorted newest first; only order 3002
        // matches.
        orders.loadOrders(1, "w", hashMapOf("veh_group_id" to "2", "sort_type" to "desc"))
        val loaded = c.posted<OrdersViewModel2.OrdersViewModelCompanion.OrdersLoaded>(orders.onDataLoaded)
        assertEquals(listOf(3002), loaded.orders.map { it.orderId })
    }

    @Test
    fun anOrderIsRejectedAndItsDetailShowsIt() {
        val detail = c.model<OrderDetailViewModel>(home)
        // Loading the secondary status for order 3101 rejects it on the server, whose state then
        // records status 5.
        detail.loadSecondaryStatus("t", 3101)
        assertEquals(ResourceIdsFifth.secondaryStatusId,
            c.posted<OrderDetailViewModel.Companion.SecondaryStatus>(detail.secondaryStatusLiveData).status)
        assertEquals(5, c.server.state.orders.first { it["order_id"].asInt == 3101 }["status"].asInt)

        detail.loadOrderDetail("t", 3101)
        // The detail loaded afterwards shows the same status 5.
        assertEquals(5, c.posted<OrderDetailViewModel.Companion.OrderDetailLoaded>(detail.onDataLoaded).orderDetail.order.status)
    }

    @Test
    fun tyreHistoryOfOneTyre() {
        val tyre = TireVehicle("1", "8011", "1", "left", null, true)
        // intentFor builds the screen's intent for the one tyre, and the list must end up with
        // exactly one history entry.
        val screen = Robolectric.buildActivity(TireInfoActivity::class.java, TireInfoActivity.intentFor(home, tyre)).setup().get()
        val list = ListScreenBinding5.bind(screen.getRootView()).recyclerView
        c.until { list.adapter?.itemCount == 1 }
    }
}
