/*
 * Lock-free helpers for an AtomicReference that collects errors. addThrowable merges each new
 * error with the current one into a CompositeException inside a compare-and-set retry loop.
 * terminate swaps in the shared TERMINATED marker and returns what was collected, after which
 * addThrowable refuses further errors.
 */
package rx;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ThrowableUtil {

    public static final Throwable TERMINATED;

    static {
        TERMINATED = new TerminatedSignal();
    }

    public static boolean addThrowable(AtomicReference atomicReference, Throwable obj) {
        Throwable current;
        Throwable compositeException;
        // Retries whenever another thread changed the reference between get and compareAndSet, and
        // returns false without adding once the marker is in place.
        do {
            current = (Throwable)atomicReference.get();
            if (current == ThrowableUtil.TERMINATED) {
                return false;
            }
            if (current == null) {
                compositeException = obj;
            } else {
                compositeException = new CompositeException(new Throwable[]{current, obj});
            }
        } while (!atomicReference.compareAndSet(current, compositeException));
        return true;
    }

    public static Throwable terminate(AtomicReference atomicReference) {
        Throwable current = (Throwable)atomicReference.get();
        // When the reference is already terminated, the marker itself is returned instead of the
        // collected errors.
        if (current != ThrowableUtil.TERMINATED) {
            current = (Throwable)atomicReference.getAndSet(ThrowableUtil.TERMINATED);
        }
        return current;
    }

    /**
     * Errors are thrown rather than returned, runtime exceptions pass through unchanged, and other
     * throwables are wrapped.
     */
    public static RuntimeException wrapAsRuntime(Throwable o) {
        if (o instanceof Error) {
            throw (Error)o;
        } else if (o instanceof RuntimeException) {
            return (RuntimeException)o;
        } else {
            return new RuntimeException(o);
        }
    }

    static final class TerminatedSignal extends Throwable {

        TerminatedSignal() {
            super("No further exceptions");
        }

        /**
         * Skips capturing a stack trace, because the single marker instance is only compared by
         * identity.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
