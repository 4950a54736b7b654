/*
 * Hash set of objects using open addressing with linear probing. add and remove hash each key,
 * mask the hash into a power-of-two table, and step one slot at a time until they reach the key or
 * an empty slot. add doubles the table through resize once size reaches threshold. remove closes
 * the gap it leaves through shiftKeys so later probes still find their keys. Null marks an empty
 * slot and keys must not be null, since their hashCode is called.
 */
package rx;

public final class ObjectHashSet {

    final float loadFactor;
    int mask;
    int size;
    int threshold;
    Object[] table;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    static int hash(int value) {
        // Multiplies by a constant, then XORs the high 16 bits into the low 16, so keys that
        // differ only in high bits still spread across a small masked table.
        value *= -1640531527;
        return value ^ (value >>> 16);
    }

    public boolean add(Object key) {
        Object[] a = table;
        int m = mask;
        int pos = hash(key.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(key)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(key)) {
                    return false;
                }
            }
        }
        a[pos] = key;

        int newSize = size + 1;
        size = newSize;
        // Resizing happens after the insert. With the defaults of 16 slots and a load factor of
        // 0.75, the 12th insert doubles the table to 32 and raises the threshold to 24.
        if (newSize >= threshold) {
            resize();
        }
        return true;
    }

    public Object[] getTable() {
        return table;
    }

    void resize() {
        final Object[] a = table;
        int c = a.length;
        int newCap = c << 1;
        int m = newCap - 1;
        Object[] n = new Object[newCap];

        // Scans the old array backward from its end, skipping nulls, exactly size times, and
        // reinserts each key by linear probing into the new array.
        for (int i = size; i-- != 0;) {
            Object k;
            do {
                --c;
                k = a[c];
            } while (k == null);

            int pos = hash(k.hashCode()) & m;

            if (n[pos] != null) {
                do {
                    pos = (pos + 1) & m;
                } while (n[pos] != null);
            }

            n[pos] = a[c];
        }

        mask = m;
        threshold = (int)(newCap * loadFactor);
        table = n;
    }

    public boolean remove(Object key) {
        Object[] a = table;
        int m = mask;
        int pos = hash(key.hashCode()) & m;
        Object curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(key)) {
            return shiftKeys(pos, a, m);
        }

        while (true) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(key)) {
                return shiftKeys(pos, a, m);
            }
        }
    }

    /**
     * Decrements size, then walks the probe run after the freed slot and pulls back each entry
     * that may legally move there. The walk ends at the first null, where the last freed slot is
     * cleared.
     */
    boolean shiftKeys(int pos, Object[] a, int m) {
        --size;
        int last = pos;
        int slot;
        Object curr;
        while (true) {
            pos = ++pos & m;
            curr = a[pos];

            if (curr == null) {
                a[last] = null;
                return true;
            }

            slot = hash(curr.hashCode()) & m;

            // The entry moves only if its home slot is not cyclically between last and pos. For
            // example, with last 3 and pos 4, an entry whose home is 3 moves back, while one whose
            // home is 4 stays. When the run has wrapped past the end, both conditions must hold.
            if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                a[last] = curr;
                last = pos;
            }
        }
    }

    public int getSize() {
        return this.size;
    }

    public ObjectHashSet(int cap, float lf) {
        this.loadFactor = lf;
        // The table size is a power of two so a mask can replace the modulo. For example, cap 16
        // with lf 0.75 gives mask 15 and threshold 12.
        int tableSize = HashUtil.tableSizeFor(cap);
        mask = tableSize - 1;
        threshold = (int)(lf * tableSize);
        table = new Object[tableSize];
    }
}
