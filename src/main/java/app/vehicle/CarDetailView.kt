package app.vehicle

import app.listeners.ResultCallback
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.Vehicle
import com.garvenor.dornet.data.api.model.VehicleDetailResponse

/**
 * The view that VehiclePresenter reports to (the vehicle screens of the client and the driver's
 * car editor); onSuccess and onError come from ResultCallback.
 */
interface CarDetailView : ResultCallback {
    fun showEmpty()
    fun showOrders(type: String, orders: List<OrderX>, count: String?)
    fun showGroupChanged()
    fun showMessage(message: Any)
    fun showVehicles(list: List<Vehicle>, count: Int)
    fun showVehicleGroups(list: List<VehGroup>)
    fun showVehicleDetail(vehicleDetail: VehicleDetailResponse)
}
