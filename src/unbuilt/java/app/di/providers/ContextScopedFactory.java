/*
 * Factory holding a Context provider. Each get() builds a new ContextScope from whatever Context
 * the provider returns at that moment. newInstance does the same for a Context the caller already
 * holds, and create is the same as calling the constructor.
 */
package app.di.providers;

import android.content.Context;

import app.inject.Factory;
import app.inject.provider.Provider;

public final class ContextScopedFactory implements Factory {
    private final Provider contextProvider;

    public ContextScopedFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static ContextScopedFactory create(Provider provider) {
        return new ContextScopedFactory(provider);
    }

    public static ContextScope newInstance(Context context) {
        return new ContextScope(context);
    }

    @Override
    public ContextScope get() {
        // A provider value that is not a Context fails here with ClassCastException.
        return newInstance((Context) contextProvider.get());
    }
}
