package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ActDocumentDao;

public abstract class ProvideDaoC implements Factory {
	/**
	 * Delegates to provideLookupDao and casts the result to ActDocumentDao.
	 */
	public static ActDocumentDao provideDaoC(DataModule dataModule, AppDatabase db) {
		return (ActDocumentDao) Preconditions.checkNotNullFromProvides(dataModule.provideLookupDao(db));
	}
}
