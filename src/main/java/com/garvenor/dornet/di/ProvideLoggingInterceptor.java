package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ProvideLoggingInterceptor implements Factory {
	public static HttpLoggingInterceptor provideLoggingInterceptor(ApiModule module) {
		// Delegates to provideLoggingInterceptor and casts the result to HttpLoggingInterceptor.
		return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
	}
}
