/*
 * Declares a name-keyed collection of string values with reading, appending, replacing and
 * clearing, plus a read-only flag.
 */
package app.shared.internal;

import java.util.List;
import java.util.Set;

public interface StringValues {
    Set entries();

    boolean isReadOnly();

    void clear();

    boolean contains(String name);

    List values(String name);

    void appendAll(ValuesSource source);

    void set(String name, Iterable values);

    void append(String name, String value);

    boolean isEmpty();

    Set names();
}
