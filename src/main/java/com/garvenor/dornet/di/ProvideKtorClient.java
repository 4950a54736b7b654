package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public abstract class ProvideKtorClient implements Factory {
	/**
	 * Delegates to provideKtorClient on the module and casts the result.
	 */
	public static HttpClient provideKtorClient(ApiModule module) {
		return (HttpClient) Preconditions.checkNotNullFromProvides(module.provideKtorClient());
	}
}
