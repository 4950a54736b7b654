/*
 * Builds RatePreferences through the DataModule from a Context and a Gson instance.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.gson.Gson;

import app.util.RatePreferences;

public abstract class ProvideRatePreferences implements Factory {
	/**
	 * Delegates to provideRatePreferences, passing context and gson in that order.
	 */
	public static RatePreferences provideRatePreferences(DataModule dataModule, Context context, Gson gson) {
		// A null result from the module throws NullPointerException instead of reaching the
		// caller.
		return Preconditions.checkNotNullFromProvides(dataModule.provideRatePreferences(context, gson));
	}
}
