/*
 * Dagger factory for LiveDataCache that takes its producer function from a raw Provider. get()
 * resolves the provider, casts the value to Function0 and builds a new cache. The type parameters
 * are only carried through to the cache.
 */
package com.jivosite.sdk.model.cache;

import dagger.Factory;

import androidx.lifecycle.LiveData;

import functions.Function0;
import inject.Provider;

public final class LiveDataCache_Factory<K, LD extends LiveData, T> implements Factory<LiveDataCache<K, LD, T>> {
    private final Provider producerProvider;

    public LiveDataCache_Factory(Provider producerProvider) {
        this.producerProvider = producerProvider;
    }

    @Override
    public LiveDataCache<K, LD, T> get() {
        // Unchecked cast: a provider value that is not a Function0 fails here with
        // ClassCastException.
        return newInstance((Function0) producerProvider.get());
    }

    public static <K, LD extends LiveData, T> LiveDataCache_Factory<K, LD, T> create(
            Provider producerProvider) {
        return new LiveDataCache_Factory<>(producerProvider);
    }

    public static <K, LD extends LiveData, T> LiveDataCache<K, LD, T> newInstance(
            Function0 producer) {
        return new LiveDataCache<>(producer);
    }
}
