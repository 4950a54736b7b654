/*
 * Supplies the HostInterceptor built by the ApiModule; the OkHttpClient providers take it as their
 * last argument.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideHostInterceptor implements Factory {
	public static HostInterceptor provideHostInterceptor(ApiModule module) {
		// Delegates to provideHostInterceptor.
		return Preconditions.checkNotNullFromProvides(module.provideHostInterceptor());
	}
}
