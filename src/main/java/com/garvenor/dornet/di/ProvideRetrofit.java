/*
 * Builds a Retrofit instance from an OkHttpClient and a Gson through the ApiModule's
 * provideDevRetrofit, and rejects a null result.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public abstract class ProvideRetrofit implements Factory {
	public static retrofit2.Retrofit provideRetrofit(ApiModule module, OkHttpClient client, Gson gson) {
		return Preconditions.checkNotNullFromProvides(module.provideDevRetrofit(client, gson));
	}
}
