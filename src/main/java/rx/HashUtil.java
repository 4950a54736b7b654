/*
 * Rounds an int up to a power of two for sizing tables.
 */
package rx;

public abstract class HashUtil {

    public static int tableSizeFor(int i) {
        // For example, 16 gives 15, which has 28 leading zeros, so the result is 1 << 4 = 16,
        // while 17 gives 1 << 5 = 32.
        return 1 << 32 - Integer.numberOfLeadingZeros(i - 1);
    }
}
