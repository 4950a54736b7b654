/*
 * Lists three flush modes: IMMEDIATE, BOUNDARY and END.
 */
package rx;

public enum FlushMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
