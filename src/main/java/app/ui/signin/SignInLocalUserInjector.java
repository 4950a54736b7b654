/*
 * Injection entry point that fills dependencies into a SignInLocalUser.
 */
package app.ui.signin;

import com.garvenor.dornet.ui.signin.SignInLocalUser;

public interface SignInLocalUserInjector  {
    void inject(SignInLocalUser signInLocalUser);
}
