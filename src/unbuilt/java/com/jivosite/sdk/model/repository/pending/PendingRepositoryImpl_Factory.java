/*
 * Supplies PendingRepositoryImpl instances. The three providers given to create are kept, and
 * get() fetches Schedulers, SharedStorage and Moshi from them, casts each and passes them to
 * newInstance.
 */
package com.jivosite.sdk.model.repository.pending;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import inject.Provider;

public final class PendingRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider storageProvider;

    private final Provider moshiProvider;

    /**
     * Order matters: schedulers, then storage, then Moshi. Because the fields use the raw Provider
     * type, a mismatch is caught only by the casts in get().
     */
    public PendingRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.schedulersProvider = provider;
        this.storageProvider = provider2;
        this.moshiProvider = provider3;
    }

    public static PendingRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new PendingRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static PendingRepositoryImpl newInstance(Schedulers schedulers, SharedStorage sharedStorage, Moshi moshi) {
        return new PendingRepositoryImpl(schedulers, sharedStorage, moshi);
    }

    @Override
    public PendingRepositoryImpl get() {
        // No instance is cached here, so two get() calls yield two separate repositories.
        return newInstance((Schedulers) this.schedulersProvider.get(), (SharedStorage) this.storageProvider.get(), (Moshi) this.moshiProvider.get());
    }
}
