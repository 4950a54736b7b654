package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import client.HttpClient;

public abstract class ProvideCoreClient implements d_2 {
	/**
	 * Delegates to provideKtorClient on the module and casts the result.
	 */
	public static HttpClient provideCoreClient(ApiModule module) {
		return (HttpClient) i_2.d(module.provideKtorClient());
	}
}
