package pushservice;

import com.garvenor.dornet.notification.PushService;
import com.garvenor.dornet.notification.push.PushMessageHandler;

/** Sets PushService's injected field (the application graph's service component calls this). */
public final class PushServices {
    private PushServices() {
    }

    public static void injectPushService(PushService service, PushMessageHandler handler) {
        service.pushMessageHandler = handler;
    }
}
