/*
 * Callback interface that receives a SignUpFragment through its single method.
 */
package app.nav.args;

import com.garvenor.dornet.ui.signup.SignUpFragment;

public interface SignUpFragmentListener {
    void onSignUpFragmentReady(SignUpFragment signUpFragment);
}
