/*
 * Produces a new ProfileRepositoryImpl on each get() call from a Schedulers provider and a
 * SharedStorage provider, and leaves construction to newInstance.
 */
package com.jivosite.sdk.model.repository.profile;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class ProfileRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider storageProvider;

    /**
     * The first provider must give Schedulers and the second SharedStorage, matching the casts in
     * get().
     */
    public ProfileRepositoryImpl_Factory(Provider provider, Provider provider2) {
        this.schedulersProvider = provider;
        this.storageProvider = provider2;
    }

    public static ProfileRepositoryImpl_Factory create(Provider provider, Provider provider2) {
        return new ProfileRepositoryImpl_Factory(provider, provider2);
    }

    public static ProfileRepositoryImpl newInstance(Schedulers schedulers, SharedStorage sharedStorage) {
        return new ProfileRepositoryImpl(schedulers, sharedStorage);
    }

    @Override
    public ProfileRepositoryImpl get() {
        // Each provider is asked for a value on every call, so any sharing of dependencies depends
        // on those providers.
        return newInstance((Schedulers) this.schedulersProvider.get(), (SharedStorage) this.storageProvider.get());
    }
}
