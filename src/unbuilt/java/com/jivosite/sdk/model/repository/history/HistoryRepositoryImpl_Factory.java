/*
 * Supplies a new HistoryRepositoryImpl on each get() call. It reads Schedulers, SharedStorage and
 * ProfileRepository from three stored providers, casts them and hands them to newInstance in that
 * order.
 */
package com.jivosite.sdk.model.repository.history;

import di.InstanceSupplier;

import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class HistoryRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider storageProvider;

    private final Provider profileRepositoryProvider;

    /**
     * Providers are stored without checks, so a null provider, or one yielding the wrong type,
     * surfaces only when get() runs, as a NullPointerException or ClassCastException.
     */
    public HistoryRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.schedulersProvider = provider;
        this.storageProvider = provider2;
        this.profileRepositoryProvider = provider3;
    }

    public static HistoryRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new HistoryRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static HistoryRepositoryImpl newInstance(Schedulers schedulers, SharedStorage sharedStorage, ProfileRepository profileRepository) {
        return new HistoryRepositoryImpl(schedulers, sharedStorage, profileRepository);
    }

    @Override
    public HistoryRepositoryImpl get() {
        // Java evaluates arguments left to right, so Schedulers is requested before storage and
        // the profile repository.
        return newInstance((Schedulers) this.schedulersProvider.get(), (SharedStorage) this.storageProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get());
    }
}
