/*
 * Supplies the Ktor HttpClient from the ApiModule; ProvideApiClient then builds an ApiClient from
 * it. A null result throws.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public abstract class ProvideKtorClient implements Factory {
	/**
	 * Delegates to provideKtorClient on the module.
	 */
	public static HttpClient provideKtorClient(ApiModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideKtorClient());
	}
}
