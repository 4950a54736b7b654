/*
 * Exposes vehicle, vehicle group and service-history operations by forwarding each call, with its
 * arguments unchanged, to the injected CarRepository. Every method returns the repository's Single
 * as it is. Nothing here subscribes to it, schedules it or handles its errors, so threading and
 * failure handling belong to whoever subscribes. The class keeps no state beyond the repository
 * reference, so its calls need no particular order.
 */
package com.garvenor.dornet.domain.car

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.car.CarRepository
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject

class CarInteractor @Inject
constructor(val carRepository: CarRepository) {
    fun getVehicles(token: String, customerId: Int, page: Int): Single<VehicleResponse> = carRepository.getVehicles(token, customerId, page)

    fun searchVehicles(token: String, customerId: Int, page: Int, like: String): Single<VehicleResponse> =
            carRepository.searchVehicles(token, customerId, page, like)

    fun getVehicleTypes(token: String): Single<VehicleTypes> = carRepository.getVehicleTypes(token)
    // Unlike most methods here, the vehicle id comes before the token. Because the two types
    // differ, swapping them fails to compile rather than sending the wrong values.
    fun getVehicleById(vehileId: Int, token: String): Single<VehicleDetailResponse> = carRepository.getVehicleById(vehileId, token)
    fun addVehicleGroup(token: String, customerId: Int, name: String): Single<JsonObject> = carRepository.addVehicleGroup(token, customerId, name)
    fun getVehicleGroups(token: String, customerId: Int): Single<VehicleGroupsResponse> = carRepository.getVehicleGroups(token, customerId)
    fun addVehicle(token: String, customerId: Int, vehicle: Vehicle): Single<JsonObject> = carRepository.addVehicle(token, customerId, vehicle)
    fun removeVehicleGroup(token: String, customerId: Int, vehGroupId: Int): Single<JsonObject> = carRepository.removeVehicleGroup(token, customerId, vehGroupId)
    fun editVehicleGroup(token: String, customerId: Int, vehicleGroupId: Int, name: String): Single<JsonObject> = carRepository.editVehicleGroup(token, customerId, vehicleGroupId, name)

    // The params map is handed on as the same instance, with no copy made here, and page and
    // vehicleid are passed through without range checks.
    fun getWashDetails(token: String,
                       customerId: Int,
                       page: Int,
                       vehicleid: Int,
                       params: HashMap<String, String>)
            : Single<Order> = carRepository.getWashDetails(token, customerId, page, vehicleid, params)
    // Same signature and pass-through as getWashDetails; only the repository method it calls
    // differs.
    fun getTireDetails(token: String,
                       customerId: Int,
                       page: Int,
                       vehicleid: Int,
                       params: HashMap<String, String>)
            : Single<Order> = carRepository.getTireDetails(token, customerId, page, vehicleid, params)
    fun getParkDetails(token: String,
                       customerId: Int,
                       page: Int,
                       vehicleid: Int,
                       params: HashMap<String, String>)
            : Single<Order> = carRepository.getParkDetails(token, customerId, page, vehicleid, params)
    fun changeAutoVehGroup(token: String, vehileId: Int, params: HashMap<String, String>): Single<JsonObject> = carRepository.changeAutoVehGroup(token, vehileId, params)
    fun removeVehicle(token: String, vehileId: Int): Single<JsonObject> = carRepository.removeVehicle(token, vehileId)
}
