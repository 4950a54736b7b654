/*
 * Builds RatingRepositoryImpl instances from four providers for Schedulers, SharedStorage,
 * Transmitter and Moshi. create stores them, and every get() pulls one value from each, casts it
 * and calls newInstance, which invokes the repository constructor.
 */
package com.jivosite.sdk.model.repository.rating;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.socket.transmitter.Transmitter;
import com.jivosite.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import inject.Provider;

public final class RatingRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider storageProvider;

    private final Provider transmitterProvider;

    private final Provider moshiProvider;

    /**
     * Provider order must be schedulers, storage, transmitter, then Moshi. Because the fields are
     * raw Provider, a wrong order compiles and fails only as a ClassCastException in get().
     */
    public RatingRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.schedulersProvider = provider;
        this.storageProvider = provider2;
        this.transmitterProvider = provider3;
        this.moshiProvider = provider4;
    }

    public static RatingRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new RatingRepositoryImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static RatingRepositoryImpl newInstance(Schedulers schedulers, SharedStorage sharedStorage, Transmitter transmitter, Moshi moshi) {
        return new RatingRepositoryImpl(schedulers, sharedStorage, transmitter, moshi);
    }

    @Override
    public RatingRepositoryImpl get() {
        // A new repository is returned each time, since nothing is cached in this factory.
        return newInstance((Schedulers) this.schedulersProvider.get(), (SharedStorage) this.storageProvider.get(), (Transmitter) this.transmitterProvider.get(), (Moshi) this.moshiProvider.get());
    }
}
