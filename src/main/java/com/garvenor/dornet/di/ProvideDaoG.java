package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Dao;

public abstract class ProvideDaoG implements Factory {
	/**
	 * Delegates to provideDataDao and casts the result to Dao.
	 */
	public static Dao provideDaoG(DataModule dataModule, AppDatabase db) {
		return (Dao) Preconditions.checkNotNullFromProvides(dataModule.provideDataDao(db));
	}
}
