package com.garvenor.dornet.di

import app.api.ApiClient
import com.garvenor.dornet.notification.push.PushApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The push service's own client (ProvideHttpClient, ProvidePushApi): device registration and
 * delivery acknowledgements go to [PUSH_HOST], or to the host of the `dornet.api.base` setting.
 */
class NetworkModule2 {

    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    fun createPushApi(client: OkHttpClient): PushApi = Retrofit.Builder()
        .baseUrl(ApiClient.baseUrl(PUSH_HOST))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(PushApi::class.java)

    companion object {
        /** The code names no push host; this default stands for it. */
        const val PUSH_HOST = "https://push.road-service.example/"
        private const val TIMEOUT = 30L
    }
}
