package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.ArchivedGiveawaysFragment;

/** The application graph's injection of ArchivedGiveawaysFragment (its Hilt base casts the component to this). */
public interface ArchivedGiveawaysInjector {
    void injectArchivedGiveawaysFragment(ArchivedGiveawaysFragment instance);
}
