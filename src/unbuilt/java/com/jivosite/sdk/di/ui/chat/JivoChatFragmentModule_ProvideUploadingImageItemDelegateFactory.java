/*
 * Supplies the chat list's adapter delegate for image uploads to Dagger. Building the factory only
 * stores the module and the view-model Provider. Each get() calls the static provide method, which
 * asks the module for a delegate and fails fast if it gets null, so no delegate is cached between
 * calls.
 */
package com.jivosite.sdk.di.ui.chat;

import dagger.Factory;
import dagger.Preconditions;

import com.jivosite.sdk.support.dg.AdapterDelegate;
import com.jivosite.sdk.ui.chat.items.ChatEntry;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
    private final JivoChatFragmentModule module;

    /**
     * The Provider itself, not its value, reaches the module, so resolving the view model is
     * deferred to the delegate code.
     */
    private final Provider viewModelProvider;

    public JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(JivoChatFragmentModule module,
                                                                            Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AdapterDelegate<ChatEntry> get() {
        return provideUploadingImageItemDelegate(module, viewModelProvider);
    }

    public static JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory create(
            JivoChatFragmentModule module,
            Provider viewModelProvider) {
        return new JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(module, viewModelProvider);
    }

    public static AdapterDelegate<ChatEntry> provideUploadingImageItemDelegate(
            JivoChatFragmentModule module,
            Provider viewModelProvider) {
        // A null from the module throws NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideUploadingImageItemDelegate(viewModelProvider));
    }
}
