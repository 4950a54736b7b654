package fragmentinjection;

import com.garvenor.dornet.ui.signup.SignUpFragment;

/** The application graph's injection of SignUpFragment (its Hilt base casts the component to this). */
public interface SignUpFragmentGeneratedInjector {
    void injectSignUpFragment(SignUpFragment instance);
}
