package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.UserFragment;

/** The application graph's injection of UserFragment (its Hilt base casts the component to this). */
public interface UserInjector {
    void injectUserFragment(UserFragment instance);
}
