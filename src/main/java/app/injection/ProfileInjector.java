package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.ProfileFragment;

/** The application graph's injection of ProfileFragment (its Hilt base casts the component to this). */
public interface ProfileInjector {
    void injectProfileFragment(ProfileFragment instance);
}
