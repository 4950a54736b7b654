/*
 * Contract a cars screen implements so that results can be pushed to it: loaded vehicles with a
 * count, vehicle groups and types, formulas, service orders for a category, one vehicle's detail,
 * and notices that an add or a group change succeeded.
 */
package com.garvenor.dornet.ui.client.cars

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleTypes

interface CarsView : BaseView {
    fun onDataLoaded(list: List<Vehicle>, count: Int)
    fun successAdded(message: String?)
    fun showVehicleGroups(list: List<VehGroup>)
    fun initVehicleTypes(vehicleTypes: VehicleTypes)
    fun showFormulas(vehGroup: List<VehGroup>)
    fun successChangedGroup()
    fun vehicleGroupAdded()
    fun showDetailServices(category: String, orders: List<OrderX>)
    fun showCarDetail(vehicleInfo: VehicleDetailResponse)
}
