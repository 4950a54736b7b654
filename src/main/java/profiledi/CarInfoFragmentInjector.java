package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.CarInfoFragment;

/** The application graph's injection of CarInfoFragment (its Hilt base casts the component to this). */
public interface CarInfoFragmentInjector {
    void inject(CarInfoFragment instance);
}
