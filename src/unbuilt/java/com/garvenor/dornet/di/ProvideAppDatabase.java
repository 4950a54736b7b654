package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import android.content.Context;

import com.garvenor.dornet.data.database.AppDatabase;

public abstract class ProvideAppDatabase implements d_2 {
	/**
	 * Delegates to provideDatabase with the given context and casts the result.
	 */
	public static AppDatabase provideAppDatabase(DataModule dataModule, Context context) {
		return (AppDatabase) i_2.d(dataModule.provideDatabase(context));
	}
}
