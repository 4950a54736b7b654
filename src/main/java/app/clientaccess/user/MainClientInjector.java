/*
 * Declares how a component injects dependencies into a MainClientActivity.
 */
package app.clientaccess.user;

import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity;

public interface MainClientInjector {
    void injectActivity(MainClientActivity activity);
}
