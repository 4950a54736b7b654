/*
 * Atomic holder for collected errors that hands adding and final termination to ThrowableUtil.
 */
package rx;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference {

    public boolean addThrowable(Throwable o) {
        return ThrowableUtil.addThrowable(this, o);
    }

    public Throwable terminate() {
        return ThrowableUtil.terminate(this);
    }
}
