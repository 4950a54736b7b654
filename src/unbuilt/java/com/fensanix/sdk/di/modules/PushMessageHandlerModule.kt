package com.fensanix.sdk.di.modules

import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.push.RemoteMessageHandler
import com.fensanix.sdk.push.handler.DefaultPushMessageHandler
import com.fensanix.sdk.push.handler.PushMessageDelegate
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate
import com.fensanix.sdk.support.async.Schedulers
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

    interface Bindings{
        /**
         * Exposes TextMessageDelegate under its PushMessageDelegate type.
         */
        fun provideTextMessageDelegate(delegate: TextMessageDelegate): PushMessageDelegate
    }
}
