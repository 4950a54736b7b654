package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import app.api.ApiService;

public abstract class ProvideApiServiceA implements d_2 {
	/**
	 * Uses provideApi; ProvideApiServiceB calls provideLegacyApi with the same arguments.
	 */
	public static ApiService provideApiServiceA(ApiModule module, retrofit2.Retrofit client) {
		return (ApiService) i_2.d(module.provideApi(client));
	}
}
