/*
 * Wraps ApiClient's vehicle, vehicle-group and order endpoints for callers that already hold an
 * access token. Every method follows one pattern: it passes c a block making a single ktorApi
 * call, then maps the outcome through getOrThrow, so callers get the response body or the
 * failure's exception. No state is kept between calls beyond the constructor dependencies, so
 * methods can be called in any order.
 */
package app.vehicle2

import app.api.ApiClient
import app.dao.RoadDao
import app.mapper.EntityMapper
import ca.m_2
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import pc.c

/**
 * ktorApi is the client every method below calls, and getKtorApi returns that same instance.
 */
class VehicleRepository(
    private val dataMapper: EntityMapper, private val dataDao: RoadDao, private val ktorApi: ApiClient
) {

    /**
     * Despite the name, this sends the vehicle to addVehicle, and the language is always "ru".
     */
    fun fetchVehicle(
        token: String, id: Int, vehicle: Vehicle
    ): m_2<JsonObject> = c {
        ktorApi.addVehicle(token = token, lang = "ru", id = id, vehicle = vehicle)
    }.map { it.getOrThrow() }

    fun addVehicleGroup(
        token: String, id: Int, name: String
    ): m_2<JsonObject> = c {
        // Only the name goes into VehicleGroup; the id travels as a separate argument.
        val vehicleGroup = VehicleGroup(name)
        ktorApi.sendVehicleGroup(token = token, id = id, vehicleGroup = vehicleGroup)
    }.map { it.getOrThrow() }

    /**
     * The untyped map goes unchanged to updateVehicleGroupOf, so its keys and values are not
     * checked here.
     */
    fun postWithParams(
        token: String, id: Int, params: HashMap<*, *>
    ): m_2<JsonObject> {
        return c {
            ktorApi.updateVehicleGroupOf(token, id, params)
        }.map { it.getOrThrow() }
    }

    fun updateVehicleGroup(
        token: String, id: Int, groupId: Int, name: String
    ): m_2<JsonObject> {
        return c {
            val vehicleGroup = VehicleGroup(name)
            ktorApi.updateVehicleGroup(
                token = token, id = id, fleetId = groupId, vehicleGroup = vehicleGroup
            )
        }.map { it.getOrThrow() }
    }

    /**
     * Lets callers reach endpoints this class does not wrap, using the same client.
     */
    fun getKtorApi(): ApiClient {
        return ktorApi
    }

    /**
     * This and the other two order methods differ only in the endpoint called; page and pageSize
     * are forwarded unchanged, so any paging rules belong to ApiClient.
     */
    fun fetchOrders(
        token: String, id: Int, page: Int, pageSize: Int, params: HashMap<*, *>
    ): m_2<Order> {
        return c {
            ktorApi.fetchOrders(
                accessToken = token, 
                id = id, 
                page = page, 
                pageSize = pageSize, 
                params = params
            )
        }.map { it.getOrThrow() }
    }

    fun fetchOrderPage(
        token: String, id: Int, page: Int, pageSize: Int, params: HashMap<*, *>
    ): m_2<Order> {
        return c {
            ktorApi.fetchOrderPage(
                accessToken = token, 
                id = id, 
                page = page, 
                pageSize = pageSize, 
                data = params
            )
        }.map { it.getOrThrow() }
    }

    /**
     * Takes id before token, the reverse of the other methods.
     */
    fun fetchVehicleDetail(
        id: Int, token: String
    ): m_2<VehicleDetailResponse> {
        return c {
            ktorApi.fetchVehicleDetail(id = id, accessToken = token)
        }.map { it.getOrThrow() }
    }

    fun fetchVehicleGroups(
        token: String, id: Int
    ): m_2<VehicleGroupsResponse> {
        return c {
            ktorApi.getVehicleGroups(token, id)
        }.map { it.getOrThrow() }
    }

    fun fetchVehicleTypes(
        token: String
    ): m_2<VehicleTypes> {
        return c {
            ktorApi.getVehicleTypes(token)
        }.map { it.getOrThrow() }
    }

    /**
     * Returns one page of vehicles; searchVehicles adds a like filter to the same kind of request.
     */
    fun fetchVehicleResponse(
        token: String, id: Int, page: Int
    ): m_2<VehicleResponse> {
        return c {
            ktorApi.getVehicles(token, id, page)
        }.map { it.getOrThrow() }
    }

    fun fetchFilteredOrders(
        token: String, id: Int, page: Int, pageSize: Int, params: HashMap<*, *>
    ): m_2<Order> {
        return c {
            ktorApi.fetchFilteredOrders(
                accessToken = token, 
                id = id, 
                page = page, 
                pageSize = pageSize, 
                data = params
            )
        }.map { it.getOrThrow() }
    }

    fun deleteVehicle(
        token: String, id: Int
    ): m_2<JsonObject> {
        return c {
            ktorApi.deleteVehicle(token, id)
        }.map { it.getOrThrow() }
    }

    /**
     * groupId selects the group to delete within id.
     */
    fun deleteVehicleGroup(
        token: String, id: Int, groupId: Int
    ): m_2<JsonObject> {
        return c {
            ktorApi.deleteVehicleGroup(token, id, groupId)
        }.map { it.getOrThrow() }
    }

    /**
     * like is passed through as given, with no trimming or escaping here.
     */
    fun searchVehicles(
        token: String, id: Int, page: Int, like: String
    ): m_2<VehicleResponse> {
        return c {
            ktorApi.searchVehicles(token, id, page, like)
        }.map { it.getOrThrow() }
    }
}
