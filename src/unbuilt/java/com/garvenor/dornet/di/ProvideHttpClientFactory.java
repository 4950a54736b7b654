package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

import logging.LoggingInterceptor;

public abstract class ProvideHttpClientFactory implements d_2 {
	/**
	 * The three interceptors go to provideCachedClient in this order. ProvideHttpClientAlt takes
	 * the same inputs.
	 */
	public static NetClient provideHttpClientFactory(ApiModule module, LoggingInterceptor authInterceptor, VersionInterceptor trackingInterceptor, HostInterceptor errorInterceptor) {
		return (NetClient) i_2.d(module.provideCachedClient(authInterceptor, trackingInterceptor, errorInterceptor));
	}
}
