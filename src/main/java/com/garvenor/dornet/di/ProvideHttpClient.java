/*
 * Supplies an OkHttpClient from NetworkModule2's createClient, which takes none of the
 * interceptors used by the ApiModule client providers.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class ProvideHttpClient implements Factory {
	/**
	 * Delegates to createClient on the NetworkModule2 instance.
	 */
	public static OkHttpClient provideHttpClient(NetworkModule2 instance) {
		return Preconditions.checkNotNullFromProvides(instance.createClient());
	}
}
