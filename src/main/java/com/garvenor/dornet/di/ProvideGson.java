/*
 * Supplies the Gson instance from the ApiModule, which takes no arguments here; a null result
 * throws NullPointerException.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public abstract class ProvideGson implements Factory {
	/**
	 * Delegates to provideGson on the module.
	 */
	public static Gson provideGson(ApiModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideGson());
	}
}
