/*
 * Supplies the VersionInterceptor from the ApiModule; both interceptor-taking OkHttpClient
 * providers take it as their middle argument.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideVersionInterceptor implements Factory {
	public static VersionInterceptor provideVersionInterceptor(ApiModule module) {
		// Delegates to provideVersionInterceptor.
		return Preconditions.checkNotNullFromProvides(module.provideVersionInterceptor());
	}
}
