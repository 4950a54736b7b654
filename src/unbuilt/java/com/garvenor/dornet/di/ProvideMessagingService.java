package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import app.payment.SbpPaymentRepository;

import app.api.ApiClient;

public abstract class ProvideMessagingService implements d_2 {
	/**
	 * Delegates to provideKtorRepository with the given ApiClient and casts the result to
	 * SbpPaymentRepository.
	 */
	public static SbpPaymentRepository provideMessagingService(ApiModule module, ApiClient ktorApiService) {
		return (SbpPaymentRepository) i_2.d(module.provideKtorRepository(ktorApiService));
	}
}
