package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Provider;

public abstract class ProvideDaoI implements Factory {
	/**
	 * Delegates to provideUserDao and casts the result to Provider.
	 */
	public static Provider provideDaoI(DataModule dataModule, AppDatabase db) {
		return (Provider) Preconditions.checkNotNullFromProvides(dataModule.provideUserDao(db));
	}
}
