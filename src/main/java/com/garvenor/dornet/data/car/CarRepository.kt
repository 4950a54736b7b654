/*
 * Wraps the injected Api client so callers can read vehicles, vehicle groups, vehicle types and
 * per-vehicle wash, tire and parking orders, and can create, edit, regroup or delete vehicles and
 * groups. Each method forwards the caller's token and ids to the matching Api call and returns
 * that Single through an identity map, so the value and any error reach the subscriber unchanged.
 * No state is kept, so calls can come in any order.
 */
package com.garvenor.dornet.data.car

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.reactivex.Single
import javax.inject.Inject

class CarRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    /**
     * Page is forwarded with no range check, so the server decides what page 0 or a page past the
     * end returns.
     */
    fun getVehicles(token: String, customerId: Int, page: Int): Single<VehicleResponse> {
        return apiService.getVehicles(token, customerId, page).map { it }
    }

    fun searchVehicles(
        token: String,
        customerId: Int,
        page: Int,
        like: String
    ): Single<VehicleResponse> {
        // The search text in like is sent untouched; an empty string is not turned into a plain
        // getVehicles call.
        return apiService.searchVehicles(token, customerId, page, like).map { it }
    }

    fun getVehicleById(vehileId: Int, token: String): Single<VehicleDetailResponse> {
        // Arguments arrive as (vehileId, token) but the Api takes token first, so callers must
        // keep this method's order.
        return apiService.getVehicleById(
            token,
            vehileId
        ).map { it }
    }

    fun getVehicleGroups(token: String, customerId: Int): Single<VehicleGroupsResponse> {
        return apiService.getVehicleGroups(token, customerId).map { it }
    }

    fun addVehicleGroup(token: String, customerId: Int, name: String): Single<JsonObject> {
        // Only the name goes into the VehicleGroup body; customerId is passed as a separate
        // argument.
        return apiService.addVehicleGroup(token, customerId, VehicleGroup(name)).map { it }
    }

    fun editVehicleGroup(
        token: String,
        customerId: Int,
        vehicleGroupId: Int,
        name: String
    ): Single<JsonObject> {
        // Sends the same VehicleGroup(name) body as addVehicleGroup, with vehicleGroupId selecting
        // the group.
        return apiService.editVehicleGroup(
            token,
            customerId,
            vehicleGroupId,
            VehicleGroup(name)
        ).map { it }
    }

    fun getWashDetails(
        token: String,
        customerId: Int,
        page: Int,
        vehicleid: Int,
        params: HashMap<String, String>
    ): Single<Order> {
        // The wash, tire and park methods share one shape: params is passed on without being read
        // or copied here, so any filters come straight from the caller's map.
        return apiService.getWashDetails(
            token,
            customerId,
            page,
            vehicleid,
            params
        ).map { it }

    }

    fun getTireDetails(
        token: String,
        customerId: Int,
        page: Int,
        vehicleid: Int,
        params: HashMap<String, String>
    ): Single<Order> {
        return apiService.getTireDetails(token, customerId, page, vehicleid, params).map { it }
    }

    fun getParkDetails(
        token: String,
        customerId: Int,
        page: Int,
        vehicleid: Int,
        params: HashMap<String, String>
    ): Single<Order> {
        return apiService.getParkDetails(token, customerId, page, vehicleid, params).map { it }

    }

    fun getVehicleTypes(token: String): Single<VehicleTypes> {
        return apiService.getVehicleTypes(token).map { it }
    }


    fun addVehicle(
        token: String,
        customerId: Int,
        vehicle: Vehicle
    ): Single<JsonObject> {
        // The second argument is always "ru", so callers cannot choose it.
        return apiService.addVehicle(
            token,
            "ru",
            customerId,
            vehicle
        )
            .map { it }

    }

    fun removeVehicleGroup(token: String, customerId: Int, vehGroupId: Int): Single<JsonObject> {
        return apiService.removeVehGroup(token, customerId, vehGroupId).map { it }
    }

    fun changeAutoVehGroup(
        token: String,
        vehileId: Int,
        params: HashMap<String, String>
    ): Single<JsonObject> {
        return apiService.changeAutoVehGroup(token, vehileId, params).map { it }
    }

    fun removeVehicle(
        token: String, vehileId: Int
    ): Single<JsonObject> {
        return apiService.removeVehicle(token, vehileId).map { it }
    }


}
