/*
 * Supplies the RoadDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RoadDao;

public abstract class ProvideRoadDao implements Factory {
	/**
	 * Delegates to provideRoadDao.
	 */
	public static RoadDao provideRoadDao(DataModule dataModule, AppDatabase db) {
		// The module's result is returned unless it is null, in which case NullPointerException is
		// thrown.
		return Preconditions.checkNotNullFromProvides(dataModule.provideRoadDao(db));
	}
}
