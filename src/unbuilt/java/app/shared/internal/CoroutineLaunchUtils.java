package app.shared.internal;

import ic.C0_2;
import ic.M_2;
import ic.W0_2;

public abstract class CoroutineLaunchUtils {
    public static final Ea.i_2 launchWithHandler(C0_2 parent) {
        // Exception handler that silently ignores uncaught exceptions.
        final class SilentExceptionHandler extends Ea.a_2 implements M_2 {
            public SilentExceptionHandler(M_2.a_2 key) {
                super(key);
            }

            @Override
            public void E(Ea.i_2 context, Throwable throwable) {
            }
        }
        // The handler is registered under the key M_2.W.
        return W0_2.a(parent).D(new SilentExceptionHandler(M_2.W));
    }

    public static Ea.i_2 launchWithDefaults(C0_2 parent, int mask, Object obj) {
        // Mask bit 1 means parent was omitted, so it falls back to null. obj is ignored.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return launchWithHandler(parent);
    }
}
