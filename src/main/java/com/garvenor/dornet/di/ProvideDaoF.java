package com.garvenor.dornet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.EntryStore;

public abstract class ProvideDaoF implements Factory {
	/**
	 * Delegates to provideCardDao and casts the result to EntryStore.
	 */
	public static EntryStore provideDaoF(DataModule dataModule, AppDatabase db) {
		return (EntryStore) Preconditions.checkNotNullFromProvides(dataModule.provideCardDao(db));
	}
}
