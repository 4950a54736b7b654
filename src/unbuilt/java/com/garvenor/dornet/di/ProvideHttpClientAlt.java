package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

import logging.LoggingInterceptor;

public abstract class ProvideHttpClientAlt implements d_2 {
	/**
	 * Same inputs as ProvideHttpClientFactory, but this one calls provideApiClient instead of
	 * provideCachedClient.
	 */
	public static NetClient provideHttpClientAlt(ApiModule module, LoggingInterceptor authInterceptor, VersionInterceptor trackingInterceptor, HostInterceptor errorInterceptor) {
		return (NetClient) i_2.d(module.provideApiClient(authInterceptor, trackingInterceptor, errorInterceptor));
	}
}
