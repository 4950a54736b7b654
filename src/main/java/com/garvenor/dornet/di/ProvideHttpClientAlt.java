/*
 * Builds an OkHttpClient from the logging, version and host interceptors through the ApiModule's
 * provideOkHttpClient.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ProvideHttpClientAlt implements Factory {
	/**
	 * Same inputs as ProvideHttpClientFactory, but this one calls provideOkHttpClient instead of
	 * provideCachedClient.
	 */
	public static OkHttpClient provideHttpClientAlt(ApiModule module, HttpLoggingInterceptor authInterceptor, VersionInterceptor trackingInterceptor, HostInterceptor errorInterceptor) {
		// The parameter names do not match their types, and arguments are passed by position, so
		// the HttpLoggingInterceptor always goes first.
		return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(authInterceptor, trackingInterceptor, errorInterceptor));
	}
}
