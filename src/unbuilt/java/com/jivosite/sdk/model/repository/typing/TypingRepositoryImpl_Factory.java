/*
 * Holds one Schedulers provider and, on each get() call, casts its value and passes it to
 * newInstance to build a new TypingRepositoryImpl.
 */
package com.jivosite.sdk.model.repository.typing;

import di.InstanceSupplier;

import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class TypingRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    public TypingRepositoryImpl_Factory(Provider provider) {
        this.schedulersProvider = provider;
    }

    public static TypingRepositoryImpl_Factory create(Provider provider) {
        return new TypingRepositoryImpl_Factory(provider);
    }

    /**
     * Static entry point for building the repository from a Schedulers value already in hand.
     */
    public static TypingRepositoryImpl newInstance(Schedulers schedulers) {
        return new TypingRepositoryImpl(schedulers);
    }

    @Override
    public TypingRepositoryImpl get() {
        return newInstance((Schedulers) this.schedulersProvider.get());
    }
}
