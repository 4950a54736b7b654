/*
 * Injection entry point that fills dependencies into a SignInChoiceFragment.
 */
package app.ui.signin;

import com.garvenor.dornet.ui.signin.SignInChoiceFragment;

public interface SignInChoiceFragmentInjector {
    void inject(SignInChoiceFragment fragment);
}
