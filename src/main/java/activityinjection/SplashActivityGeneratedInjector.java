package activityinjection;

import com.garvenor.dornet.ui.splash.SplashActivity;

/** The application graph's injection of SplashActivity (its Hilt base casts the component to this). */
public interface SplashActivityGeneratedInjector {
    void injectSplashActivity(SplashActivity instance);
}
