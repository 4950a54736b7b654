/*
 * Dagger factory for MemoryCache, which needs no dependencies. create() returns one shared factory
 * from a lazily initialised holder class, cast to the caller's type arguments, while each get()
 * still builds a new MemoryCache.
 */
package com.jivosite.sdk.model.cache;

import dagger.Factory;

@SuppressWarnings("unchecked")
public final class MemoryCache_Factory<K, V> implements Factory<MemoryCache<K, V>> {
    @Override
    public MemoryCache<K, V> get() {
        return newInstance();
    }

    public static <K, V> MemoryCache_Factory<K, V> create() {
        return (MemoryCache_Factory<K, V>) InstanceHolder.INSTANCE;
    }

    public static <K, V> MemoryCache<K, V> newInstance() {
        return new MemoryCache<>();
    }

    private static final class InstanceHolder {
        private static final MemoryCache_Factory<?, ?> INSTANCE = new MemoryCache_Factory<>();
    }
}
