/*
 * Assigns a PushRegistrar to a MainClientActivity. The activity lives in another package, so its
 * pushRegistrar field must stay public for this assignment to compile.
 */
package app.clientaccess.user;

import dagger.MembersInjector;

import com.garvenor.dornet.notification.push.PushRegistrar;
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity;

public abstract class MainClientActivityInjector implements MembersInjector {
    public static void injectPushHandler(MainClientActivity mainClientActivity, PushRegistrar pushRegistrar) {
        mainClientActivity.pushRegistrar = pushRegistrar;
    }
}
