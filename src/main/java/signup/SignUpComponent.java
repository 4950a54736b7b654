package signup;

import com.garvenor.dornet.ui.auth.signup.SignUpActivity;

/** The application graph's injection of SignUpActivity (its Hilt base casts the component to this). */
public interface SignUpComponent {
    void injectSignUpActivity(SignUpActivity instance);
}
