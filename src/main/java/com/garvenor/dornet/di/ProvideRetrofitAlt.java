/*
 * Builds a Retrofit instance from the same inputs as ProvideRetrofit, but through provideRetrofit
 * instead of provideDevRetrofit.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public abstract class ProvideRetrofitAlt implements Factory {
	public static retrofit2.Retrofit provideRetrofitAlt(ApiModule module, OkHttpClient httpClient, Gson gson) {
		return Preconditions.checkNotNullFromProvides(module.provideRetrofit(httpClient, gson));
	}
}
