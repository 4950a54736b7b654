package driverui;

import app.rating.AppRatingPrompt;
import com.garvenor.dornet.ui.mainScreens.driver.UserFragment;

/** Sets UserFragment's injected rating prompt (the application graph's fragment component calls this). */
public final class UserFragmentInjector {
    private UserFragmentInjector() {
    }

    public static void injectRatingPrompt(UserFragment fragment, AppRatingPrompt prompt) {
        fragment.appRater = prompt;
    }
}
