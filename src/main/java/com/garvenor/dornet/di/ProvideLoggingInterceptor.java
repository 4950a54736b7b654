/*
 * Supplies the HttpLoggingInterceptor from the ApiModule; both interceptor-taking OkHttpClient
 * providers take it as their first argument.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ProvideLoggingInterceptor implements Factory {
	public static HttpLoggingInterceptor provideLoggingInterceptor(ApiModule module) {
		// Delegates to provideLoggingInterceptor.
		return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
	}
}
