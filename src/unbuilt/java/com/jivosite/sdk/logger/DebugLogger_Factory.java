/*
 * Dagger factory that builds a DebugLogger from a LogsRepository. Each get() resolves the provider
 * and constructs a new logger. newInstance builds one directly from a repository the caller
 * already holds.
 */
package com.jivosite.sdk.logger;

import dagger.Factory;

import inject.Provider;

public final class DebugLogger_Factory implements Factory<DebugLogger> {
    private final Provider<LogsRepository> logsRepositoryProvider;

    public DebugLogger_Factory(Provider<LogsRepository> logsRepositoryProvider) {
        this.logsRepositoryProvider = logsRepositoryProvider;
    }

    @Override
    public DebugLogger get() {
        // The repository is fetched on every call, so whether loggers share it depends on the
        // provider's scope.
        return newInstance(logsRepositoryProvider.get());
    }

    public static DebugLogger_Factory create(Provider<LogsRepository> logsRepositoryProvider) {
        return new DebugLogger_Factory(logsRepositoryProvider);
    }

    public static DebugLogger newInstance(LogsRepository logsRepository) {
        return new DebugLogger(logsRepository);
    }
}
