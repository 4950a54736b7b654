/*
 * Builds a ContactFormRepositoryImpl on demand from five injected providers. The constructor, or
 * create, stores the providers. Each get() call then pulls one value from every provider, casts it
 * to the expected type and passes all five to newInstance, which runs the repository constructor.
 * The factory keeps no repository instance, so every get() returns a new one.
 */
package com.jivosite.sdk.model.repository.contacts;

import di.InstanceSupplier;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;
import com.jivosite.sdk.support.usecase.SendContactInfoUseCase;
import com.jivosite.sdk.support.usecase.SendCustomDataUseCase;
import com.squareup.moshi.Moshi;

import inject.Provider;

public final class ContactFormRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    private final Provider storageProvider;

    private final Provider moshiProvider;

    private final Provider sendContactInfoUseCaseProvider;

    private final Provider sendCustomDataUseCaseProvider;

    /**
     * Arguments are positional: the first provider must yield Schedulers, then SharedStorage,
     * Moshi, SendContactInfoUseCase and SendCustomDataUseCase in that order. Because the fields
     * are raw Provider, swapping two still compiles and only fails later, as a ClassCastException
     * in get().
     */
    public ContactFormRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.schedulersProvider = provider;
        this.storageProvider = provider2;
        this.moshiProvider = provider3;
        this.sendContactInfoUseCaseProvider = provider4;
        this.sendCustomDataUseCaseProvider = provider5;
    }

    public static ContactFormRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new ContactFormRepositoryImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold all five dependencies build the repository directly, without
     * going through providers.
     */
    public static ContactFormRepositoryImpl newInstance(Schedulers schedulers, SharedStorage sharedStorage, Moshi moshi, SendContactInfoUseCase sendContactInfoUseCase, SendCustomDataUseCase sendCustomDataUseCase) {
        return new ContactFormRepositoryImpl(schedulers, sharedStorage, moshi, sendContactInfoUseCase, sendCustomDataUseCase);
    }

    @Override
    public ContactFormRepositoryImpl get() {
        return newInstance((Schedulers) this.schedulersProvider.get(), (SharedStorage) this.storageProvider.get(), (Moshi) this.moshiProvider.get(), (SendContactInfoUseCase) this.sendContactInfoUseCaseProvider.get(), (SendCustomDataUseCase) this.sendCustomDataUseCaseProvider.get());
    }
}
