package app.ui.vehiclegroups;

import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupsActivity;

/**
 * The application graph's injection of VehicleGroupsActivity (its Hilt base casts the component to this).
 */
public interface VehicleGroupsListener {
    void injectVehicleGroupsActivity(VehicleGroupsActivity vehicleGroupsActivity);
}
