package pushservice;

import com.garvenor.dornet.notification.PushService;
import com.garvenor.dornet.notification.push.PushMessageHandler;

/** PushService's members injector: the service component hands every PushService the one handler. */
public abstract class PushServices implements dagger.MembersInjector<PushService> {
    public static void injectPushService(PushService pushService, PushMessageHandler pushMessageHandler) {
        pushService.pushMessageHandler = pushMessageHandler;
    }
}
