package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

public abstract class ProvideHttpClient implements d_2 {
	/**
	 * Delegates to createClient on the NetworkModule2 instance and casts the result.
	 */
	public static NetClient provideHttpClient(NetworkModule2 instance) {
		return (NetClient) i_2.d(instance.createClient());
	}
}
