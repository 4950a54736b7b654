package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import network.NetClient;

import com.garvenor.dornet.notification.push.PushService2;

public abstract class ProvidePushManager implements d_2 {
	/**
	 * Delegates to createPushApi with the given client and casts the result.
	 */
	public static PushService2 providePushManager(NetworkModule2 instance, NetClient client) {
		return (PushService2) i_2.d(instance.createPushApi(client));
	}
}
