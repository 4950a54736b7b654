package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.AutoActivity;

/** The application graph's injection of AutoActivity (its Hilt base casts the component to this). */
public interface AutoActivityInjector {
    void inject(AutoActivity instance);
}
