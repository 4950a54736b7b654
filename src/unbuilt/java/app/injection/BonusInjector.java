package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.BonusFragment;

/** The application graph's injection of BonusFragment (its Hilt base casts the component to this). */
public interface BonusInjector {
    void injectBonusFragment(BonusFragment instance);
}
