package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ServiceDao;

public abstract class ProvideServiceDao implements Factory {
	/**
	 * Delegates to provideServiceDao and casts the result to ServiceDao.
	 */
	public static ServiceDao provideServiceDao(DataModule dataModule, AppDatabase db) {
		return (ServiceDao) Preconditions.checkNotNullFromProvides(dataModule.provideServiceDao(db));
	}
}
