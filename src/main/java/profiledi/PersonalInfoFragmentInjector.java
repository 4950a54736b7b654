package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.PersonalInfoFragment;

/** What the DI graph's component implements to inject PersonalInfoFragment (its Hilt base casts the component to this). */
public interface PersonalInfoFragmentInjector {
  void inject(PersonalInfoFragment target);
}
