package app.clientaccess.user;

/**
 * SbpBottomSheetFragment casts its component to this to inject a VehicleGroupFragment.
 */
public interface SbpFragmentInjector {
    void injectSbpFragment(VehicleGroupFragment instance);
}
