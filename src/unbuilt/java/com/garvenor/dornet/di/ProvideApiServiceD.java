package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import app.api.ApiClient;

import client.HttpClient;

public abstract class ProvideApiServiceD implements d_2 {
	/**
	 * Delegates to provideKtorApi with the given HttpClient and casts the result.
	 */
	public static ApiClient provideApiServiceD(ApiModule module, HttpClient client) {
		return (ApiClient) i_2.d(module.provideKtorApi(client));
	}
}
