/*
 * Supplies the chat list's adapter delegate for unsupported entries to Dagger. get() passes the
 * stored module and view-model Provider to the static provide method, which asks the module for
 * the delegate and throws if it returns null. The factory caches nothing, so every get() goes back
 * to the module.
 */
package com.jivosite.sdk.di.ui.chat;

import dagger.Factory;
import dagger.Preconditions;

import com.jivosite.sdk.support.dg.AdapterDelegate;
import com.jivosite.sdk.ui.chat.items.ChatEntry;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
    private final JivoChatFragmentModule module;

    /**
     * Raw Provider that is handed over unresolved, so the module decides when, or whether, to
     * obtain the view model.
     */
    private final Provider viewModelProvider;

    public JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(JivoChatFragmentModule module,
                                                                         Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AdapterDelegate<ChatEntry> get() {
        return provideUnsupportedItemDelegate(module, viewModelProvider);
    }

    public static JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory create(
            JivoChatFragmentModule module,
            Provider viewModelProvider) {
        return new JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(module, viewModelProvider);
    }

    public static AdapterDelegate<ChatEntry> provideUnsupportedItemDelegate(
            JivoChatFragmentModule module,
            Provider viewModelProvider) {
        // A null delegate from the module becomes a NullPointerException here instead of reaching
        // the adapter.
        return Preconditions.checkNotNullFromProvides(module.provideUnsupportedItemDelegate(viewModelProvider));
    }
}
