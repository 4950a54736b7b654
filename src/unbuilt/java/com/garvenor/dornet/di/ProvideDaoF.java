package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.EntryStore;

public abstract class ProvideDaoF implements d_2 {
	/**
	 * Delegates to provideCardDao and casts the result to EntryStore.
	 */
	public static EntryStore provideDaoF(DataModule dataModule, AppDatabase db) {
		return (EntryStore) i_2.d(dataModule.provideCardDao(db));
	}
}
