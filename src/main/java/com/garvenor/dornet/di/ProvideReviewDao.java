/*
 * Supplies the ReviewDao that the DataModule takes from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ReviewDao;

public abstract class ProvideReviewDao implements Factory {
	/**
	 * Delegates to provideReviewDao.
	 */
	public static ReviewDao provideReviewDao(DataModule dataModule, AppDatabase db) {
		// A null DAO from the module throws NullPointerException instead of being returned.
		return Preconditions.checkNotNullFromProvides(dataModule.provideReviewDao(db));
	}
}
