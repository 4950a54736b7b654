package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import android.content.Context;

import com.google.gson.Gson;

import app.util.RatePreferences;

public abstract class ProvideApiClientService implements d_2 {
	/**
	 * Delegates to provideSharedPreferencesHelper, passing context and gson in that order, then
	 * casts the result to RatePreferences.
	 */
	public static RatePreferences provideApiClientService(DataModule dataModule, Context context, Gson gson) {
		return (RatePreferences) i_2.d(dataModule.provideSharedPreferencesHelper(context, gson));
	}
}
