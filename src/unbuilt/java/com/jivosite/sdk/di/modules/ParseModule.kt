/*
 * Builds a Moshi parser with the message-status adapter and the two rate-settings enum adapters
 * registered.
 */
package com.jivosite.sdk.di.modules

import com.squareup.moshi.Moshi

class ParseModule {

    fun provideParser(): Moshi {
        return Moshi.Builder()
            .add(MessageStatusJsonAdapter())
            .add(RateSettingsTypeJsonAdapter())
            .add(RateSettingsIconJsonAdapter())
            .build()
    }
}
