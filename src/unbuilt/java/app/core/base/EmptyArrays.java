/*
 * Holds one shared zero-length array, so callers need not allocate a new one each time.
 */
package app.core.base;

public abstract class EmptyArrays {
    public static final Ac.b_2[] EMPTY = new Ac.b_2[0];
}
