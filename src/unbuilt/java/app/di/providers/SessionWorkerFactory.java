/*
 * Factory that builds a new SessionWorker on each get(), taking one value from each of five
 * providers. newInstance builds a worker from values the caller already holds, and create is a
 * plain alias for the constructor.
 */
package app.di.providers;

import app.config.ConfigSource;
import app.inject.Factory;
import app.inject.provider.Provider;
import app.session.SessionSchema;
import app.session.StoreBackend;

public final class SessionWorkerFactory implements Factory {
    private final Provider callbackProvider;
    private final Provider configProvider;
    private final Provider invokerProvider;
    private final Provider schemaProvider;
    private final Provider storeProvider;

    /**
     * Positional contract: schema, config source, store backend, action invoker, then session
     * options. The fifth provider is stored as callbackProvider but must supply a SessionOptions.
     */
    public SessionWorkerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.schemaProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
        this.invokerProvider = provider4;
        this.callbackProvider = provider5;
    }

    public static SessionWorkerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new SessionWorkerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static SessionWorker newInstance(SessionSchema sessionSchema, ConfigSource configSource, StoreBackend storeBackend, ActionInvoker actionInvoker, SessionOptions sessionOptions) {
        return new SessionWorker(sessionSchema, configSource, storeBackend, actionInvoker, sessionOptions);
    }

    @Override
    public SessionWorker get() {
        // Each provider is asked once per call, so any caching is up to the providers. A value of
        // the wrong type fails here with ClassCastException.
        return newInstance((SessionSchema) schemaProvider.get(), (ConfigSource) configProvider.get(), (StoreBackend) storeProvider.get(), (ActionInvoker) invokerProvider.get(), (SessionOptions) callbackProvider.get());
    }
}
