/*
 * Builds the push-handling objects: a handler wrapping a string-keyed map of message delegates,
 * and a remote-message handler taking a Moshi parser, a push handler, schedulers, the push API and
 * the profile and history repositories. Neither method keeps state, so each call returns a new
 * instance.
 */
package com.jivosite.sdk.di.modules

import com.jivosite.sdk.api.PushApi
import com.jivosite.sdk.model.repository.history.HistoryRepository
import com.jivosite.sdk.model.repository.profile.ProfileRepository
import com.jivosite.sdk.push.RemoteMessageHandler
import com.jivosite.sdk.push.handler.DefaultPushMessageHandler
import com.jivosite.sdk.push.handler.PushMessageDelegate
import com.jivosite.sdk.push.handler.PushMessageHandler
import com.jivosite.sdk.push.handler.delegates.TextMessageDelegate
import com.jivosite.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi

class PushMessageHandlerModule {
    fun providePushMessageHandler(delegates: Map<String, @JvmSuppressWildcards PushMessageDelegate>): PushMessageHandler {
        return DefaultPushMessageHandler(delegates)
    }
    fun providerRemoteMessageHandler(
        moshi: Moshi,
        pushMessageHandler: PushMessageHandler,
        schedulers: Schedulers,
        pushApi: PushApi,
        profileRepository: ProfileRepository,
        historyRepository: HistoryRepository
    ): RemoteMessageHandler {
        return RemoteMessageHandler(moshi, pushMessageHandler, schedulers, pushApi, profileRepository, historyRepository)
    }

    /**
     * Its only member declares a TextMessageDelegate as a PushMessageDelegate and has no body.
     */
    interface Bindings{
        fun provideTextMessageDelegate(delegate: TextMessageDelegate): PushMessageDelegate
    }
}
