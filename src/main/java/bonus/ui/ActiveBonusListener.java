package bonus.ui;

import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;

public interface ActiveBonusListener {

  /**
   * Receives the ActiveBonusActivity instance for the implementer to act on.
   */
  void injectActiveBonusActivity(ActiveBonusActivity activeBonusActivity);
}
