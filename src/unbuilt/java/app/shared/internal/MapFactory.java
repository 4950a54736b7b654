/*
 * Each create call returns a new DefaultMap instance typed as a Map.
 */
package app.shared.internal;

import java.util.Map;

public abstract class MapFactory {
    public static final Map create() {
        return new DefaultMap();
    }
}
