/*
 * Creates SendMessageRepositoryImpl objects from a Schedulers provider and from providers for the
 * profile and history repositories. Each get() pulls all three values, casts them to their
 * interface types and passes them to newInstance.
 */
package com.jivosite.sdk.model.repository.send;

import di.InstanceSupplier;

import com.jivosite.sdk.model.repository.history.HistoryRepository;
import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class SendMessageRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider profileRepositoryProvider;

    private final Provider historyRepositoryProvider;

    /**
     * Positions are fixed: schedulers, then the profile repository, then the history repository. A
     * swap still compiles, and only the casts in get() check it.
     */
    public SendMessageRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.schedulersProvider = provider;
        this.profileRepositoryProvider = provider2;
        this.historyRepositoryProvider = provider3;
    }

    public static SendMessageRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new SendMessageRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static SendMessageRepositoryImpl newInstance(Schedulers schedulers, ProfileRepository profileRepository, HistoryRepository historyRepository) {
        return new SendMessageRepositoryImpl(schedulers, profileRepository, historyRepository);
    }

    @Override
    public SendMessageRepositoryImpl get() {
        // A fresh repository is built on every call.
        return newInstance((Schedulers) this.schedulersProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (HistoryRepository) this.historyRepositoryProvider.get());
    }
}
