package driverui;

import com.garvenor.dornet.notification.push.PushRegistrar;
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity;

/** Sets MainScreenActivity's injected push registrar (the application graph's activity component calls this). */
public final class MainScreenActivityInjector {
    private MainScreenActivityInjector() {
    }

    public static void injectPushRegistrar(MainScreenActivity activity, PushRegistrar registrar) {
        activity.pushRegistrar = registrar;
    }
}
