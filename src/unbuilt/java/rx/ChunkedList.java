/*
 * Append-only list stored as a chain of fixed-size arrays, each with one extra slot at index
 * capacity that links to the next array. add fills the tail array and chains a new one when it is
 * full. anyMatch walks from head, feeding each element to Notification.dispatch until a terminal
 * signal or the first null.
 */
package rx;

import streams.PushStore;

public class ChunkedList {
    final int capacity;
    final Object[] head;
    int index;
    Object[] tail;

    public ChunkedList(int capacity) {
        this.capacity = capacity;
        Object[] t = new Object[capacity + 1];
        this.head = t;
        this.tail = t;
    }

    public boolean anyMatch(PushStore o) {
        final int c = capacity;
        Object[] a = head;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object element = a[i];
                if (element == null) {
                    break;
                } else {
                    if (Notification.dispatch(element, o)) {
                        return true;
                    }
                }
            }
            // The link slot of the last array is null, which ends the walk.
            a = (Object[])a[c];
        }
        return false;
    }

    public void add(Object value) {
        final int c = capacity;
        int i = index;
        // With capacity 4, slots 0 to 3 fill first, then the fifth add links a new array through
        // slot 4 and writes at its slot 0.
        if (i == c) {
            Object[] o = new Object[c + 1];
            tail[c] = o;
            tail = o;
            i = 0;
        }
        tail[i] = value;
        index = i + 1;
    }

    public void setFirst(Object o) {
        head[0] = o;
    }
}
