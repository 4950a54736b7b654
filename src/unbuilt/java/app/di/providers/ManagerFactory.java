/*
 * Factory that produces a new SessionManager on each get(), from a Scope, a SessionSchema and a
 * SessionStorage. The constructor and create both take their three providers in that order.
 * newInstance builds a manager directly from values the caller already has.
 */
package app.di.providers;

import app.coroutines.Scope;
import app.datastore.SessionStorage;
import app.inject.Factory;
import app.inject.provider.Provider;
import app.session.SessionSchema;

public final class ManagerFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider schemaProvider;
    private final Provider storageProvider;

    public ManagerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.scopeProvider = provider;
        this.schemaProvider = provider2;
        this.storageProvider = provider3;
    }

    public static ManagerFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ManagerFactory(provider, provider2, provider3);
    }

    public static SessionManager newInstance(Scope scope, SessionSchema sessionSchema, SessionStorage sessionStorage) {
        return new SessionManager(scope, sessionSchema, sessionStorage);
    }

    @Override
    public SessionManager get() {
        // Every call queries all three providers again. Whether scope or storage objects are
        // shared depends on those providers, and a value of the wrong type throws
        // ClassCastException.
        return newInstance((Scope) scopeProvider.get(), (SessionSchema) schemaProvider.get(), (SessionStorage) storageProvider.get());
    }
}
