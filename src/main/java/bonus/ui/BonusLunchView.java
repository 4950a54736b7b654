/*
 * View contract that shows a BonusLunchResponse or an error text, on top of ResultCallback.
 */
package bonus.ui;

import com.garvenor.dornet.data.api.model.BonusLunchResponse;

import app.listeners.ResultCallback;

public interface BonusLunchView extends ResultCallback {

  void showBonusLunch(BonusLunchResponse model);

  void showMessage(String errorMsg);
}
