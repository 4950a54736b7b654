package app.clientaccess.user;

/**
 * ServiceBottomSheetFragment casts its component to this to inject a ClientAccessUserFragment.
 */
public interface ServiceInjector {
    void injectService(ClientAccessUserFragment instance);
}
