package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

public abstract class ProvideSessionDependency implements d_2 {
	public static HostInterceptor provideSessionDependency(ApiModule module) {
		// Delegates to provideHostInterceptor and casts the result to HostInterceptor.
		return (HostInterceptor) i_2.d(module.provideHostInterceptor());
	}
}
