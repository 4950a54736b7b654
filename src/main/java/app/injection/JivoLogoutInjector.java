package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.JivoLogoutActivity;

/** The application graph's injection of JivoLogoutActivity (its Hilt base casts the component to this). */
public interface JivoLogoutInjector {
    void injectJivoLogoutActivity(JivoLogoutActivity instance);
}
