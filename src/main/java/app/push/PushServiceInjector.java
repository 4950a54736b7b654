package app.push;

import com.garvenor.dornet.notification.PushService;

/** The service component's injection of PushService. */
public interface PushServiceInjector {
    void injectPushService(PushService pushService);
}
