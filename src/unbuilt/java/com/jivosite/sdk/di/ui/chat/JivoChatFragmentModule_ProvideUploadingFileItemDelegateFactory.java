/*
 * Supplies the chat list's adapter delegate for file uploads to Dagger. get() forwards the module
 * and the view-model Provider to the static provide method, which calls the module and rejects a
 * null result. create() and the constructor only store references; no delegate exists until get()
 * runs, and each call asks the module again.
 */
package com.jivosite.sdk.di.ui.chat;

import dagger.Factory;
import dagger.Preconditions;

import com.jivosite.sdk.support.dg.AdapterDelegate;
import com.jivosite.sdk.ui.chat.items.ChatEntry;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
    private final JivoChatFragmentModule module;

    /**
     * Kept unresolved and passed straight to the module, which owns when the view model is
     * fetched.
     */
    private final Provider viewModelProvider;

    public JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(JivoChatFragmentModule module,
                                                                           Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AdapterDelegate<ChatEntry> get() {
        return provideUploadingFileItemDelegate(module, viewModelProvider);
    }

    public static JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory create(
            JivoChatFragmentModule module, Provider viewModelProvider) {
        return new JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(module, viewModelProvider);
    }

    public static AdapterDelegate<ChatEntry> provideUploadingFileItemDelegate(
            JivoChatFragmentModule module, Provider viewModelProvider) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideUploadingFileItemDelegate(viewModelProvider));
    }
}
