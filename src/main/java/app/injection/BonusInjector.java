package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.BonusFragment;

/** What the DI graph's component implements to inject BonusFragment (its Hilt base casts the component to this). */
public interface BonusInjector {
  void injectBonusFragment(BonusFragment target);
}
