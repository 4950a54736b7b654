/*
 * Supplies the RoomDescriptionDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RoomDescriptionDao;

public abstract class ProvideDescriptionDao implements Factory {
	/**
	 * Delegates to provideDescriptionDao.
	 */
	public static RoomDescriptionDao provideDescriptionDao(DataModule dataModule, AppDatabase db) {
		// The module's result is returned unchanged unless it is null, in which case
		// NullPointerException is thrown.
		return Preconditions.checkNotNullFromProvides(dataModule.provideDescriptionDao(db));
	}
}
