/*
 * Supplies the chat list's welcome-message adapter delegate to Dagger. The factory holds the
 * module and a raw markwon Provider. get() sends both to the static provide method, which calls
 * the module and rejects null. Nothing is cached, so each get() yields whatever the module returns
 * on that call.
 */
package com.jivosite.sdk.di.ui.chat;

import dagger.Factory;
import dagger.Preconditions;

import com.jivosite.sdk.support.dg.AdapterDelegate;
import com.jivosite.sdk.ui.chat.items.ChatEntry;

import inject.Provider;

public final class JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
    private final JivoChatFragmentModule module;

    /**
     * Passed on unresolved, so the module decides when the markwon value is obtained.
     */
    private final Provider markwonProvider;

    public JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(JivoChatFragmentModule module,
                                                                            Provider markwonProvider) {
        this.module = module;
        this.markwonProvider = markwonProvider;
    }

    @Override
    public AdapterDelegate<ChatEntry> get() {
        return provideWelcomeMessageItemDelegate(module, markwonProvider);
    }

    public static JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory create(
            JivoChatFragmentModule module, Provider markwonProvider) {
        return new JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(module, markwonProvider);
    }

    public static AdapterDelegate<ChatEntry> provideWelcomeMessageItemDelegate(
            JivoChatFragmentModule module,
            Provider markwonProvider) {
        // Null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideWelcomeMessageItemDelegate(markwonProvider));
    }
}
