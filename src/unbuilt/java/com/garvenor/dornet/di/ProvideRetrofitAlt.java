package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

import com.google.gson.Gson;

public abstract class ProvideRetrofitAlt implements d_2 {
	/**
	 * Uses provideRetrofit; ProvideRetrofit calls provideDevRetrofit with the same inputs.
	 */
	public static retrofit2.Retrofit provideRetrofitAlt(ApiModule module, NetClient httpClient, Gson gson) {
		return (retrofit2.Retrofit) i_2.d(module.provideRetrofit(httpClient, gson));
	}
}
