/*
 * Supplies the PhotoDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.PhotoDao;

public abstract class ProvidePhotoDao implements Factory {
	/**
	 * Delegates to providePhotoDao.
	 */
	public static PhotoDao providePhotoDao(DataModule dataModule, AppDatabase db) {
		// A null DAO from the module throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(dataModule.providePhotoDao(db));
	}
}
