/*
 * Creates the PushApi from an OkHttpClient through NetworkModule2's createPushApi.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.garvenor.dornet.notification.push.PushApi;

public abstract class ProvidePushApi implements Factory {
	/**
	 * Delegates to createPushApi with the given client.
	 */
	public static PushApi providePushApi(NetworkModule2 instance, OkHttpClient client) {
		// The client is passed on unchanged; a null PushApi from the module throws
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.createPushApi(client));
	}
}
