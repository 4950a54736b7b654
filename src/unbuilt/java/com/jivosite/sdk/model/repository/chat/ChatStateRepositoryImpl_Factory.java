/*
 * Dagger factory for ChatStateRepositoryImpl that pairs a SharedStorage provider with a Schedulers
 * provider. The factory stores only the providers. Each get() resolves storage, then schedulers,
 * and constructs a new repository from them. newInstance lets callers skip the providers.
 */
package com.jivosite.sdk.model.repository.chat;

import dagger.Factory;

import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class ChatStateRepositoryImpl_Factory implements Factory<ChatStateRepositoryImpl> {
    private final Provider<SharedStorage> storageProvider;

    private final Provider<Schedulers> schedulersProvider;

    public ChatStateRepositoryImpl_Factory(Provider<SharedStorage> storageProvider,
                                            Provider<Schedulers> schedulersProvider) {
        this.storageProvider = storageProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ChatStateRepositoryImpl get() {
        // Both providers are resolved on every call, so repeated get() calls give separate
        // repositories.
        return newInstance(storageProvider.get(), schedulersProvider.get());
    }

    public static ChatStateRepositoryImpl_Factory create(Provider<SharedStorage> storageProvider,
                                                          Provider<Schedulers> schedulersProvider) {
        return new ChatStateRepositoryImpl_Factory(storageProvider, schedulersProvider);
    }

    /**
     * Argument order matters: storage comes before schedulers, as the constructor expects.
     */
    public static ChatStateRepositoryImpl newInstance(SharedStorage storage, Schedulers schedulers) {
        return new ChatStateRepositoryImpl(storage, schedulers);
    }
}
