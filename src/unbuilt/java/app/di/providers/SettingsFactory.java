/*
 * Factory that builds a new Settings on each get() from two SessionSource values. The provider
 * passed first feeds Settings' first parameter and the second feeds the second. Both are cast to
 * SessionSource, so a provider that returns another type fails with ClassCastException at get().
 */
package app.di.providers;

import app.inject.Factory;
import app.inject.provider.Provider;

public final class SettingsFactory implements Factory {
    private final Provider configProvider;
    private final Provider dispatcherProvider;

    public SettingsFactory(Provider provider, Provider provider2) {
        this.configProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static SettingsFactory create(Provider provider, Provider provider2) {
        return new SettingsFactory(provider, provider2);
    }

    public static Settings newInstance(SessionSource sessionSource, SessionSource sessionSource2) {
        return new Settings(sessionSource, sessionSource2);
    }

    @Override
    public Settings get() {
        return newInstance((SessionSource) configProvider.get(), (SessionSource) dispatcherProvider.get());
    }
}
