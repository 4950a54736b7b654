package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideVersionInterceptor implements Factory {
	public static VersionInterceptor provideVersionInterceptor(ApiModule module) {
		// Delegates to provideVersionInterceptor and casts the result to VersionInterceptor.
		return (VersionInterceptor) Preconditions.checkNotNullFromProvides(module.provideVersionInterceptor());
	}
}
