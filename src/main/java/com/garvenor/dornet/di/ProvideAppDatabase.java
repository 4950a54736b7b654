/*
 * Obtains the AppDatabase from the DataModule for the given Context.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.garvenor.dornet.data.database.AppDatabase;

public abstract class ProvideAppDatabase implements Factory {
	/**
	 * Delegates to provideDatabase with the given context.
	 */
	public static AppDatabase provideAppDatabase(DataModule dataModule, Context context) {
		// The Context is passed on unchanged; a null database from the module throws
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(dataModule.provideDatabase(context));
	}
}
