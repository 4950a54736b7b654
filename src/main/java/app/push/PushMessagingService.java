/*
 * Hilt base for the push service. onCreate first injects the service's members through its
 * generated component, then lets FirebaseMessagingService start. The component manager is created
 * lazily under a lock, and the injected flag limits injection to one run per instance.
 */
package app.push;

import com.garvenor.dornet.notification.PushService;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * PushService's Hilt base: injects the service's members from its service component before
 * FirebaseMessagingService.onCreate runs.
 */
public abstract class PushMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so that the double-checked creation in componentManager hands other threads a
     * fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so that the fields are set before the Firebase base
        // class starts.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call does nothing. The generated
            // component must implement PushServiceInjector, or the cast throws ClassCastException.
            injected = true;
            ((PushServiceInjector) generatedComponent()).injectPushService(UnsafeCasts.<PushService>unsafeCast(this));
        }
    }
}
