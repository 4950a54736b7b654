package app.shared.internal;

import io.ktor.utils.io.ByteReadChannel;

public interface PushRegistrar {
    /**
     * Mask bit 2 replaces context with Ea.j_2.a. Any non-null obj throws
     * UnsupportedOperationException.
     */
    public static ByteReadChannel decodeDefaults(PushRegistrar registrar, ByteReadChannel source, Ea.i_2 context, int mask, Object obj) {
        if (obj == null) {
            if ((mask & 2) != 0) {
                context = Ea.j_2.a;
            }
            return registrar.decode(source, context);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
    }

    ByteReadChannel decode(ByteReadChannel source, Ea.i_2 context);
}
