/*
 * Constructs a MediaRepositoryImpl from a MediaApi and a Schedulers, each drawn from its provider
 * whenever get() is called, so every call yields a fresh repository.
 */
package com.jivosite.sdk.model.repository.media;

import di.InstanceSupplier;

import com.jivosite.sdk.api.MediaApi;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class MediaRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider apiProvider;

    private final Provider schedulersProvider;

    /**
     * The first provider must supply MediaApi and the second Schedulers, because the casts in
     * get() depend on this order.
     */
    public MediaRepositoryImpl_Factory(Provider provider, Provider provider2) {
        this.apiProvider = provider;
        this.schedulersProvider = provider2;
    }

    public static MediaRepositoryImpl_Factory create(Provider provider, Provider provider2) {
        return new MediaRepositoryImpl_Factory(provider, provider2);
    }

    public static MediaRepositoryImpl newInstance(MediaApi mediaApi, Schedulers schedulers) {
        return new MediaRepositoryImpl(mediaApi, schedulers);
    }

    @Override
    public MediaRepositoryImpl get() {
        return newInstance((MediaApi) this.apiProvider.get(), (Schedulers) this.schedulersProvider.get());
    }
}
