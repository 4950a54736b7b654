/*
 * Abstract buffer with a readable and settable capacity, plus a static helper that fills in a
 * default argument before setting it.
 */
package app.core.base;

public abstract class GrowableBuffer {
    public abstract Object getBuffer();

    public abstract int getCapacity();

    public abstract void setCapacity(int capacity);

    public static void ensureCapacity$default(GrowableBuffer growableBuffer, int requested, int mask, Object obj) {
        if (obj == null) {
            // Mask bit 1 means requested was omitted, so capacity grows by one: a capacity of 8
            // becomes 9.
            if ((mask & 1) != 0) {
                requested = growableBuffer.getCapacity() + 1;
            }
            growableBuffer.setCapacity(requested);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
    }
}
