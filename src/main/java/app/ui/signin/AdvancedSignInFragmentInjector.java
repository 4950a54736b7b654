/*
 * Injection entry point that fills dependencies into an AdvancedSignInFragment.
 */
package app.ui.signin;

import com.garvenor.dornet.ui.signin.AdvancedSignInFragment;

public interface AdvancedSignInFragmentInjector {
    void inject(AdvancedSignInFragment signInFragment);
}
