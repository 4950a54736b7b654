package app.ui.vehiclegroups;

import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity;

/**
 * Callback handed the VehicleGroupsActivity when its vehicle groups change.
 */
public interface VehicleGroupsListener {
    void onVehicleGroupsChanged(VehicleGroupsActivity vehicleGroupsActivity);
}
