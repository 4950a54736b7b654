package app.inject;

import dagger.internal.Preconditions;

/**
 * Memoizing wrapper: once the delegate returns successfully, every later get() returns that same
 * object.
 */
public final class ScopedProvider implements Provider {

    /**
     * Creates new scoped Provider.
     *
     * Allows to avoid creation of duplicate objects. In other words:
     * Object scoped by this Provider will create only once, and later always returns the same instance.
     *
     * @param delegate Object responsible to create new instance
     * @return Scoped Provider
     */
    public static Provider of(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping an existing ScopedProvider again would add a second cache and a second lock for
        // nothing.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * A private sentinel cannot equal anything a delegate returns, so even a null result is cached
     * and not recomputed.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;

    private volatile Provider delegate;

    private ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Double-checked locking. Both fields are volatile, so the unlocked read sees a fully
        // published instance.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The lock is reentrant, so delegate.get() may call back into get() on this
                    // thread and set instance first. resolve accepts that only when both calls
                    // produced the same object.
                    instance = resolve(instance, result);
                    // Released only after success. If delegate.get() throws, the delegate stays in
                    // place and the next call retries.
                    delegate = null;
                }
            }
        }
        return result;
    }

    private static Object resolve(Object currentInstance, Object newInstance) {
        if (currentInstance == UNINITIALIZED) {
            return newInstance;
        } else {
            if (currentInstance != newInstance) {
                throw new IllegalStateException(
                        "Scoped provider was invoked recursively returning different results: "
                                + currentInstance
                                + " & "
                                + newInstance
                                + ". This is likely due to a circular dependency.");
            }
            return newInstance;
        }
    }
}
