package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.PersonalInfoFragment;

/** The application graph's injection of PersonalInfoFragment (its Hilt base casts the component to this). */
public interface PersonalInfoFragmentInjector {
    void inject(PersonalInfoFragment instance);
}
