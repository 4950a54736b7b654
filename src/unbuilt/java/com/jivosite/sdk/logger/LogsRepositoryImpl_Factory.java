/*
 * Dagger factory for LogsRepositoryImpl. It stores a Schedulers provider and, on each get(),
 * resolves it and constructs a new repository. newInstance covers callers that already hold a
 * Schedulers instance.
 */
package com.jivosite.sdk.logger;

import dagger.Factory;

import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class LogsRepositoryImpl_Factory implements Factory<LogsRepositoryImpl> {
    private final Provider<Schedulers> schedulersProvider;

    public LogsRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LogsRepositoryImpl get() {
        // A new repository is built on every call; whether the Schedulers instance is shared
        // depends on the provider.
        return newInstance(schedulersProvider.get());
    }

    public static LogsRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
        return new LogsRepositoryImpl_Factory(schedulersProvider);
    }

    public static LogsRepositoryImpl newInstance(Schedulers schedulers) {
        return new LogsRepositoryImpl(schedulers);
    }
}
