/*
 * Builds an OkHttpClient through the ApiModule's provideCachedClient, from the same three
 * interceptors that ProvideHttpClientAlt takes.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ProvideHttpClientFactory implements Factory {
	/**
	 * The parameter names differ from their types; arguments are passed by position, with the
	 * logging interceptor first and the host interceptor last.
	 */
	public static OkHttpClient provideHttpClientFactory(ApiModule module, HttpLoggingInterceptor authInterceptor, VersionInterceptor trackingInterceptor, HostInterceptor errorInterceptor) {
		return Preconditions.checkNotNullFromProvides(module.provideCachedClient(authInterceptor, trackingInterceptor, errorInterceptor));
	}
}
