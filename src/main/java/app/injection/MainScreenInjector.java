package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity;

/** What the DI graph's component implements to inject MainScreenActivity (its Hilt base casts the component to this). */
public interface MainScreenInjector {
  void injectMainScreenActivity(MainScreenActivity target);
}
