/*
 * Injection entry point that fills dependencies into a RetryOptionsFragment.
 */
package app.ui.signin;

public interface BottomSheetInjector {
    void inject(RetryOptionsFragment retryOptionsFragment);
}
