/*
 * Supplies the ServiceDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ServiceDao;

public abstract class ProvideServiceDao implements Factory {
	/**
	 * Delegates to provideServiceDao.
	 */
	public static ServiceDao provideServiceDao(DataModule dataModule, AppDatabase db) {
		// A null DAO from the module throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(dataModule.provideServiceDao(db));
	}
}
