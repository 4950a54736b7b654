/*
 * Injection entry point that fills dependencies into a SignInFragment.
 */
package app.ui.signin;

import com.garvenor.dornet.ui.signin.SignInFragment;

public interface SignInFragmentInjector {
    void inject(SignInFragment fragment);
}
