package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ProvideAdDependency implements Factory {
	public static HttpLoggingInterceptor provideAdDependency(ApiModule module) {
		// Delegates to provideLoggingInterceptor and casts the result to HttpLoggingInterceptor.
		return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
	}
}
