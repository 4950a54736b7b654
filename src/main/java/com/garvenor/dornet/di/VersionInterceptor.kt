package com.garvenor.dornet.di

import com.garvenor.dornet.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which version of the app calls it. */
class VersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("App-Version", BuildConfig.VERSION_NAME).build())
}
