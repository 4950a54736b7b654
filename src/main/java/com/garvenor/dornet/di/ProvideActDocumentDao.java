/*
 * Supplies the ActDocumentDao by asking the DataModule to take it from the AppDatabase.
 */
package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.ActDocumentDao;

public abstract class ProvideActDocumentDao implements Factory {
	/**
	 * Delegates to provideActDocumentDao.
	 */
	public static ActDocumentDao provideActDocumentDao(DataModule dataModule, AppDatabase db) {
		// checkNotNullFromProvides throws NullPointerException if the module returns null.
		return Preconditions.checkNotNullFromProvides(dataModule.provideActDocumentDao(db));
	}
}
