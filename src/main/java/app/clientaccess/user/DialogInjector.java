package app.clientaccess.user;

/**
 * DialogBottomSheetFragment casts its component to this to inject a RequestActDialog.
 */
public interface DialogInjector {
    void injectDialog(RequestActDialog dialog);
}
