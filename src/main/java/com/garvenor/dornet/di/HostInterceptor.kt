package com.garvenor.dornet.di

import app.api.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Sends a request that names a host of its own to the host of the `dornet.api.base` setting, when it is set. */
class HostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = ApiClient.hostUrl(request.url.toString()).toHttpUrl()
        return chain.proceed(if (url == request.url) request else request.newBuilder().url(url).build())
    }
}
