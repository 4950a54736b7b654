package app.clientaccess.user;

/**
 * Hilt_VehicleGroupFragment casts its component to this to inject a VehicleGroupFragment.
 */
public interface VehicleGroupFragmentInjector {
    void injectVehicleGroupFragment(VehicleGroupFragment instance);
}
