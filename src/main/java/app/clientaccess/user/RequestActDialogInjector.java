package app.clientaccess.user;

/**
 * Hilt_RequestActDialog casts its component to this to inject a RequestActDialog.
 */
public interface RequestActDialogInjector {
    void injectRequestActDialog(RequestActDialog dialog);
}
