package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.EditCarActivity;

/** The application graph's injection of EditCarActivity (its Hilt base casts the component to this). */
public interface EditCarActivityInjector {
    void inject(EditCarActivity instance);
}
