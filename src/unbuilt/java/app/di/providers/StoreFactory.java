/*
 * Factory that creates a new Store on every get() from a StoreBackend and a Scope taken from its
 * two providers. The first provider given to the constructor or create must supply the backend and
 * the second the Scope, matching newInstance's parameter order.
 */
package app.di.providers;

import app.coroutines.Scope;
import app.inject.Factory;
import app.inject.provider.Provider;
import app.session.StoreBackend;

public final class StoreFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider storeProvider;

    public StoreFactory(Provider provider, Provider provider2) {
        this.storeProvider = provider;
        this.scopeProvider = provider2;
    }

    public static StoreFactory create(Provider provider, Provider provider2) {
        return new StoreFactory(provider, provider2);
    }

    public static Store newInstance(StoreBackend storeBackend, Scope scope) {
        return new Store(storeBackend, scope);
    }

    @Override
    public Store get() {
        return newInstance((StoreBackend) storeProvider.get(), (Scope) scopeProvider.get());
    }
}
