package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.Provider;

public abstract class ProvideDaoI implements d_2 {
	/**
	 * Delegates to provideUserDao and casts the result to Provider.
	 */
	public static Provider provideDaoI(DataModule dataModule, AppDatabase db) {
		return (Provider) i_2.d(dataModule.provideUserDao(db));
	}
}
