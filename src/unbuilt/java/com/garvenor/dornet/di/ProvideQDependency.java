package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

public abstract class ProvideQDependency implements d_2 {
	public static VersionInterceptor provideQDependency(ApiModule module) {
		// Delegates to provideVersionInterceptor and casts the result to VersionInterceptor.
		return (VersionInterceptor) i_2.d(module.provideVersionInterceptor());
	}
}
