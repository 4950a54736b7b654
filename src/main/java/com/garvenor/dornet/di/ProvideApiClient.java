/*
 * Turns a Ktor HttpClient into the app's ApiClient through the ApiModule's provideKtorApi.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ApiClient;

import io.ktor.client.HttpClient;

public abstract class ProvideApiClient implements Factory {
	/**
	 * Delegates to provideKtorApi with the given HttpClient.
	 */
	public static ApiClient provideApiClient(ApiModule module, HttpClient client) {
		// A null result from the module raises NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(module.provideKtorApi(client));
	}
}
