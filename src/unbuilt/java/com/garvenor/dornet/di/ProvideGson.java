package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.google.gson.Gson;

public abstract class ProvideGson implements d_2 {
	/**
	 * Delegates to provideGson on the module and casts the result.
	 */
	public static Gson provideGson(ApiModule module) {
		return (Gson) i_2.d(module.provideGson());
	}
}
