package com.garvenor.dornet.di;

import a9.d_2;
import a9.i_2;

import com.garvenor.dornet.data.database.AppDatabase;

import app.dao.RemoteSource;

public abstract class ProvideDaoE implements d_2 {
	/**
	 * Delegates to provideSettingsDao and casts the result to RemoteSource.
	 */
	public static RemoteSource provideDaoE(DataModule dataModule, AppDatabase db) {
		return (RemoteSource) i_2.d(dataModule.provideSettingsDao(db));
	}
}
