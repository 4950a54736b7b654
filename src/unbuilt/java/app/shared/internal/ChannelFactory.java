/*
 * Returns a new EnabledAnalytics when enabled is true, otherwise a new NoOpAnalytics.
 */
package app.shared.internal;

public abstract class ChannelFactory {
    public static final Analytics create(boolean enabled) {
        if (enabled) {
            return new EnabledAnalytics();
        }
        return new NoOpAnalytics();
    }
}
