package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import app.api.ApiService;

public abstract class ProvideApiServiceB implements d_2 {
	/**
	 * Uses provideLegacyApi; ProvideApiServiceA calls provideApi with the same arguments.
	 */
	public static ApiService provideApiServiceB(ApiModule module, retrofit2.Retrofit client) {
		return (ApiService) i_2.d(module.provideLegacyApi(client));
	}
}
