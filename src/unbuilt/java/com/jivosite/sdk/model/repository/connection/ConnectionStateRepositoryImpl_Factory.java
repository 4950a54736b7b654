/*
 * Dagger factory for ConnectionStateRepositoryImpl, which has no dependencies. create() hands out
 * one shared factory held in a lazily loaded holder class. Each get() constructs a new repository.
 */
package com.jivosite.sdk.model.repository.connection;

import dagger.Factory;

public final class ConnectionStateRepositoryImpl_Factory implements Factory<ConnectionStateRepositoryImpl> {
    @Override
    public ConnectionStateRepositoryImpl get() {
        return newInstance();
    }

    public static ConnectionStateRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConnectionStateRepositoryImpl newInstance() {
        return new ConnectionStateRepositoryImpl();
    }

    private static final class InstanceHolder {
        private static final ConnectionStateRepositoryImpl_Factory INSTANCE = new ConnectionStateRepositoryImpl_Factory();
    }
}
