/*
 * Declares a decode step from one ByteReadChannel to another under a coroutine context, plus a
 * static helper that fills in a default context.
 */
package app.shared.internal;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface PushRegistrar {
    /**
     * Mask bit 2 replaces context with EmptyCoroutineContext.INSTANCE. Any non-null obj throws
     * UnsupportedOperationException.
     */
    public static ByteReadChannel decodeDefaults(PushRegistrar registrar, ByteReadChannel source, CoroutineContext context, int mask, Object obj) {
        if (obj == null) {
            if ((mask & 2) != 0) {
                context = EmptyCoroutineContext.INSTANCE;
            }
            // Mask bit 1 is never read, so source always passes through unchanged; mask 3 still
            // empties the context.
            return registrar.decode(source, context);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
    }

    ByteReadChannel decode(ByteReadChannel source, CoroutineContext context);
}
