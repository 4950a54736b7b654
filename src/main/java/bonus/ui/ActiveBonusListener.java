package bonus.ui;

import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;

public interface ActiveBonusListener {

  /**
   * The application graph's injection of ActiveBonusActivity (its Hilt base casts the component to this).
   */
  void injectActiveBonusActivity(ActiveBonusActivity activeBonusActivity);
}
