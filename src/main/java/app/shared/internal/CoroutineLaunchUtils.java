/*
 * Builds a coroutine context from a SupervisorJob, which is a child of the given parent or a root
 * job when parent is null. It adds a handler that swallows uncaught exceptions, so one failing
 * child neither cancels its siblings nor reports its error.
 */
package app.shared.internal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineLaunchUtils {
    public static final CoroutineContext launchWithHandler(Job parent) {
        // Exception handler that silently ignores uncaught exceptions.
        final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public SilentExceptionHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable throwable) {
            }
        }
        // The handler is registered under the key CoroutineExceptionHandler.Key.
        return SupervisorKt.SupervisorJob(parent).plus(new SilentExceptionHandler(CoroutineExceptionHandler.Key));
    }

    /**
     * Mask bit 1 replaces the caller's parent with null, and obj is never read, so mask 1 yields a
     * root supervisor.
     */
    public static CoroutineContext launchWithDefaults(Job parent, int mask, Object obj) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return launchWithHandler(parent);
    }
}
