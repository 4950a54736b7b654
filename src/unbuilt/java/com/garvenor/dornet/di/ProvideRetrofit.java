package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

import com.google.gson.Gson;

public abstract class ProvideRetrofit implements d_2 {
	/**
	 * Uses provideDevRetrofit; ProvideRetrofitAlt calls provideRetrofit with the same inputs.
	 */
	public static retrofit2.Retrofit provideRetrofit(ApiModule module, NetClient client, Gson gson) {
		return (retrofit2.Retrofit) i_2.d(module.provideDevRetrofit(client, gson));
	}
}
