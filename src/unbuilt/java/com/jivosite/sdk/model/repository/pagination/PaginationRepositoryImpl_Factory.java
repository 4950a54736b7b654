/*
 * Wraps one Schedulers provider and turns each get() call into a new PaginationRepositoryImpl
 * built through newInstance.
 */
package com.jivosite.sdk.model.repository.pagination;

import di.InstanceSupplier;

import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class PaginationRepositoryImpl_Factory implements InstanceSupplier {
    private final Provider schedulersProvider;

    public PaginationRepositoryImpl_Factory(Provider provider) {
        this.schedulersProvider = provider;
    }

    public static PaginationRepositoryImpl_Factory create(Provider provider) {
        return new PaginationRepositoryImpl_Factory(provider);
    }

    /**
     * Static, so callers that already hold a Schedulers value can build the repository directly,
     * bypassing the provider.
     */
    public static PaginationRepositoryImpl newInstance(Schedulers schedulers) {
        return new PaginationRepositoryImpl(schedulers);
    }

    @Override
    public PaginationRepositoryImpl get() {
        return newInstance((Schedulers) this.schedulersProvider.get());
    }
}
