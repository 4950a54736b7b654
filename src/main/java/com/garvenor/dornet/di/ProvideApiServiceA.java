/*
 * Builds an ApiService from a Retrofit instance through the module's provideApi, and throws
 * NullPointerException on a null result.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ApiService;

public abstract class ProvideApiServiceA implements Factory {
	public static ApiService provideApiServiceA(ApiModule module, retrofit2.Retrofit client) {
		return Preconditions.checkNotNullFromProvides(module.provideApi(client));
	}
}
