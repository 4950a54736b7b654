/*
 * Callback interface with one method taking a TireInfoActivity instance.
 */
package app.renleto;

import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity;

public interface TireInfoCallback {
    void showTireInfo(TireInfoActivity activity);
}
