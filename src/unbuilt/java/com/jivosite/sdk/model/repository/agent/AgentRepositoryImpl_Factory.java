/*
 * Dagger factory for AgentRepositoryImpl that combines a Schedulers provider and an SdkDb
 * provider. Construction only stores the providers. Each get() resolves both and builds a new
 * repository. newInstance builds one from values the caller already has.
 */
package com.jivosite.sdk.model.repository.agent;

import dagger.Factory;

import com.jivosite.sdk.db.SdkDb;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class AgentRepositoryImpl_Factory implements Factory<AgentRepositoryImpl> {
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<SdkDb> dbProvider;

    public AgentRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
                                        Provider<SdkDb> dbProvider) {
        this.schedulersProvider = schedulersProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public AgentRepositoryImpl get() {
        // Resolves schedulers first, then the database, matching the constructor's argument order.
        // Both providers are asked again on every call.
        return newInstance(schedulersProvider.get(), dbProvider.get());
    }

    public static AgentRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
                                                      Provider<SdkDb> dbProvider) {
        return new AgentRepositoryImpl_Factory(schedulersProvider, dbProvider);
    }

    /**
     * No null checks are made; the arguments go straight to the constructor.
     */
    public static AgentRepositoryImpl newInstance(Schedulers schedulers, SdkDb db) {
        return new AgentRepositoryImpl(schedulers, db);
    }
}
