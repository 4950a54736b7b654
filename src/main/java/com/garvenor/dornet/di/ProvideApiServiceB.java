/*
 * Builds an ApiService from a Retrofit instance through provideLegacyApi rather than provideApi,
 * and rejects a null result.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ApiService;

public abstract class ProvideApiServiceB implements Factory {
	public static ApiService provideApiServiceB(ApiModule module, retrofit2.Retrofit client) {
		return Preconditions.checkNotNullFromProvides(module.provideLegacyApi(client));
	}
}
