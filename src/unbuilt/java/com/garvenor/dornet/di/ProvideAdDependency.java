package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import logging.LoggingInterceptor;

public abstract class ProvideAdDependency implements d_2 {
	public static LoggingInterceptor provideAdDependency(ApiModule module) {
		// Delegates to provideLoggingInterceptor and casts the result to LoggingInterceptor.
		return (LoggingInterceptor) i_2.d(module.provideLoggingInterceptor());
	}
}
