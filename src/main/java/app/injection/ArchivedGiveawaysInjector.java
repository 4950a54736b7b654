package app.injection;

import com.garvenor.dornet.ui.mainScreens.driver.ArchivedGiveawaysFragment;

/** What the DI graph's component implements to inject ArchivedGiveawaysFragment (its Hilt base casts the component to this). */
public interface ArchivedGiveawaysInjector {
  void injectArchivedGiveawaysFragment(ArchivedGiveawaysFragment target);
}
