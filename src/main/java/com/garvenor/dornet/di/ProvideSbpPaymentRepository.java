/*
 * Builds the SbpPaymentRepository through the ApiModule from an ApiClient alone.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.payment.SbpPaymentRepository;

import app.api.ApiClient;

public abstract class ProvideSbpPaymentRepository implements Factory {
	/**
	 * Delegates to provideSbpPaymentRepository with the given ApiClient.
	 */
	public static SbpPaymentRepository provideSbpPaymentRepository(ApiModule module, ApiClient ktorApiService) {
		// No Retrofit-based ApiService is needed here; a null repository from the module throws
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(module.provideSbpPaymentRepository(ktorApiService));
	}
}
