package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity;

/** The application graph's injection of MainScreenActivity (its Hilt base casts the component to this). */
public interface MainScreenInjector {
    void injectMainScreenActivity(MainScreenActivity instance);
}
