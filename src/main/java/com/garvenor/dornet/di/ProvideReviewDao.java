package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ReviewDao;

public abstract class ProvideReviewDao implements Factory {
	/**
	 * Delegates to provideReviewDao and casts the result to ReviewDao.
	 */
	public static ReviewDao provideReviewDao(DataModule dataModule, AppDatabase db) {
		return (ReviewDao) Preconditions.checkNotNullFromProvides(dataModule.provideReviewDao(db));
	}
}
