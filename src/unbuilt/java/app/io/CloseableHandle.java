package app.io;

import java.io.Closeable;

public final class CloseableHandle implements Closeable, AutoCloseable {
    /**
     * Built once; the constructor ignores its arguments, so get never uses its own parameters.
     */
    private static final CloseableHandle INSTANCE = new CloseableHandle(false, null);

    private CloseableHandle(boolean flag, HandleDelegate delegate) {
    }

    // Always hands out the shared instance; closing it does nothing.
    public static CloseableHandle get(boolean flag, HandleRequest request) {
        return INSTANCE;
    }

    @Override
    public final void close() {
    }
}
