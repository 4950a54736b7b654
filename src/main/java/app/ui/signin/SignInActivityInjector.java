/*
 * Injection entry point that fills dependencies into a SignInActivityNew.
 */
package app.ui.signin;

import com.garvenor.dornet.ui.signin.SignInActivityNew;

public interface SignInActivityInjector {
    void inject(SignInActivityNew activity);
}
