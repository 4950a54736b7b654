package addvehicle;

import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity;

/** The application graph's injection of AddVehicleActivity (its Hilt base casts the component to this). */
public interface AddVehicleComponent {
    void injectAddVehicleActivity(AddVehicleActivity instance);
}
